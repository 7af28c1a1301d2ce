package app.form

import android.widget.Filter

/** Narrows a select field's dropdown to the options whose label holds the text typed; no text shows them all. */
class OptionFilter(private val selectState: SelectState) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val text = constraint?.toString()?.trim().orEmpty()
        val options = selectState.allOptions.filter { it.label.contains(text, ignoreCase = true) }
        return FilterResults().apply {
            values = options
            count = options.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        if (constraint != null) selectState.filterText = constraint.toString()
        selectState.filteredOptions = results.values as List<SelectOption>
        selectState.setNotifyOnChange(false)
        selectState.clear()
        selectState.addAll(selectState.filteredOptions.map { it.label })
        selectState.notifyDataSetChanged()
    }
}
