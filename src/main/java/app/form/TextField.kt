/*
 * Bundles a text field's state with its callbacks and input type; the superclass receives the
 * state after normalize is applied.
 */
package app.form

import android.text.InputType
import app.field.DynamicField

data class TextField(
    val state: TextFieldState,
    val onStateChanged: (TextFieldState) -> Unit = {},
    val onTextChanged: (String) -> Unit = {},
    val normalize: (TextFieldState) -> TextFieldState,
    val onFieldFocusChanged: (Boolean) -> Unit = {},
    val inputType: Int = InputType.TYPE_TEXT_FLAG_CAP_WORDS,
) : FieldHolder(normalize(state)) {
    override fun getDescriptor(): DynamicField = state

    // Reports the input type, which defaults to capitalizing each word.
    override fun getPosition(): Int = inputType

    override fun toString(): String =
        "Text(state=$state, onStateChanged=$onStateChanged, onTextChanged=$onTextChanged, " +
            "normalize=$normalize, onFieldFocusChanged=$onFieldFocusChanged, inputType=$inputType)"
}
