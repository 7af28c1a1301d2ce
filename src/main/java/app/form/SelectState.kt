package app.form

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * A select field's dropdown: all its options, those left by the text typed to filter them (shown
 * as its rows), the option picked and the default one (none picked, shown as an empty box).
 */
class SelectState(
    context: Context,
    val allOptions: List<SelectOption>,
    selected: SelectOption?,
) : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, allOptions.map { it.label }.toMutableList()) {
    val defaultOption = SelectOption("", "")
    var currentSelectedOption: SelectOption = selected ?: defaultOption
    var filteredOptions: List<SelectOption> = allOptions
    var filterText: String? = null

    override fun getFilter(): Filter = OptionFilter(this)
}
