package app.form

import android.text.InputType

/**
 * The rendering of a form's select field; its view picks one of the options from a dropdown, and
 * tells [onStateChanged] and [onTextChanged] what is picked, [onFieldFocusChanged] its focus and
 * [onChoiceStateChanged] the keyboard's action.
 */
data class ChoiceFieldRendering(
    val state: SelectField,
    val onFieldFocusChanged: (Boolean) -> Unit = {},
    val onChoiceStateChanged: () -> Unit = {},
    val onStateChanged: (SelectField) -> Unit = {},
    val onTextChanged: (List<SelectOption>) -> Unit = {},
    val normalize: (SelectField) -> SelectField = { it },
) : FieldHolder(state) {
    override fun getDescriptor() = state

    override fun getPosition() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
}
