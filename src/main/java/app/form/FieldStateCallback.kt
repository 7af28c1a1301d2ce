package app.form

import app.field.DynamicField
import zendesk.ui.android.conversation.form.DisplayedField

/**
 * A field's state as the user changed it: normalized by the field's rendering [field], it goes to
 * [onFieldChanged], and the value now shown to [onFormDisplayedFieldsChanged]. [kind] is the
 * field's kind: 0 text, 1 email, 2 select.
 */
internal class FieldStateCallback(
    private val onFieldChanged: FieldIndexCallback,
    private val field: FieldHolder,
    private val onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit,
    private val fieldIndex: Int,
    private val formId: String,
    private val kind: Int,
) : (DynamicField) -> Unit {
    override fun invoke(state: DynamicField) {
        val (normalized, value) = when (kind) {
            0 -> (field as TextField).normalize(state as TextFieldState).let { it to it.text }
            1 -> (field as SelectFieldRendering).normalize(state as EmailField).let { it to it.email }
            else -> (field as ChoiceFieldRendering).normalize(state as SelectField).let { it to it.select.firstOrNull()?.label }
        }
        onFieldChanged(normalized)
        onFormDisplayedFieldsChanged(DisplayedField(fieldIndex, value), formId)
    }
}
