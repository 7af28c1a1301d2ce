/*
 * Describes a select field as a DynamicField: the full option list, a second option list named
 * select, a placeholder and label, and the color ints for its error state, borders, input text,
 * label and background.
 */
package app.form

import androidx.annotation.ColorInt
import app.field.DynamicField

data class SelectField(
    val options: List<SelectOption>,
    val select: List<SelectOption>,
    val placeholder: String?,
    override val label: String?,
    @ColorInt override val onErrorColor: Int,
    @ColorInt override val borderColor: Int,
    @ColorInt override val focusedBorderColor: Int,
    @ColorInt override val inputTextColor: Int,
    @ColorInt override val labelTextColor: Int,
    @ColorInt override val inputFieldBackgroundColor: Int
) : DynamicField() {
    /**
     * Prints under the name Select, with both option lists rendered through their elements' own
     * toString.
     */
    override fun toString(): String =
        "Select(options=$options, select=$select, placeholder=$placeholder, label=$label, " +
            "onErrorColor=$onErrorColor, borderColor=$borderColor, focusedBorderColor=$focusedBorderColor, " +
            "inputTextColor=$inputTextColor, labelTextColor=$labelTextColor, " +
            "inputFieldBackgroundColor=$inputFieldBackgroundColor)"
}
