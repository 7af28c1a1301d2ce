package app.form

/** Told the option picked in a select field's dropdown. */
fun interface SelectionListener {
    fun onSelected(option: SelectOption)
}
