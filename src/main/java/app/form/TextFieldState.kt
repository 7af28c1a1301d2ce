/*
 * Holds a text field's value, length bounds, placeholder, label and color ints as a DynamicField;
 * every property has a default, so TextFieldState() builds a state with no text or label.
 */
package app.form

import androidx.annotation.ColorInt
import app.field.DynamicField

data class TextFieldState(
    val text: String? = null,
    val minLength: Int = 0,
    val maxLength: Int = Int.MAX_VALUE,
    val placeholder: String? = null,
    override val label: String? = null,
    @ColorInt override val onErrorColor: Int = 0,
    @ColorInt override val borderColor: Int = 0,
    @ColorInt override val focusedBorderColor: Int = 0,
    @ColorInt override val inputTextColor: Int = 0,
    @ColorInt override val labelTextColor: Int = 0,
    @ColorInt override val inputFieldBackgroundColor: Int = 0
) : DynamicField() {
    /**
     * Prints under the name Text, the same prefix TextField uses, so the two read alike in logs.
     */
    override fun toString(): String =
        "Text(text=$text, minLength=$minLength, maxLength=$maxLength, placeholder=$placeholder, " +
            "label=$label, onErrorColor=$onErrorColor, borderColor=$borderColor, " +
            "focusedBorderColor=$focusedBorderColor, inputTextColor=$inputTextColor, " +
            "labelTextColor=$labelTextColor, inputFieldBackgroundColor=$inputFieldBackgroundColor)"
}
