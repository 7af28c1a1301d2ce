package app.form

/** One option of a select field: its [id] (the option's name) and the [label] shown. */
data class SelectOption(val id: String, val label: String)
