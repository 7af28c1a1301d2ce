/*
 * Describes an email input field as a DynamicField: the current address, placeholder and label,
 * plus the color ints for its error state, borders, input text, label and background.
 */
package app.form

import androidx.annotation.ColorInt
import app.field.DynamicField

data class EmailField(
    val email: String?,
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
     * Prints under the name Email rather than EmailField, listing every property in declaration
     * order with colors as raw ints.
     */
    override fun toString(): String =
        "Email(email=$email, placeholder=$placeholder, label=$label, onErrorColor=$onErrorColor, " +
            "borderColor=$borderColor, focusedBorderColor=$focusedBorderColor, inputTextColor=$inputTextColor, " +
            "labelTextColor=$labelTextColor, inputFieldBackgroundColor=$inputFieldBackgroundColor)"
}
