package app.form

import android.text.InputType

/** The rendering of a form's email field; its view takes an email address and tells [onStateChanged] it, [onFieldFocusChanged] its focus. */
data class SelectFieldRendering(
    val state: EmailField,
    val onFieldFocusChanged: (Boolean) -> Unit = {},
    val onStateChanged: (EmailField) -> Unit = {},
    val normalize: (EmailField) -> EmailField = { it },
) : FieldHolder(state) {
    override fun getDescriptor() = state

    override fun getPosition() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
}
