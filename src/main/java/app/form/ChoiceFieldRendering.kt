package app.form

import android.text.InputType

/** The rendering of a form's select field; its view picks one of the options from a dropdown. */
data class ChoiceFieldRendering(val state: SelectField) : FieldHolder(state) {
    override fun getDescriptor() = state

    override fun getPosition() = InputType.TYPE_NULL
}
