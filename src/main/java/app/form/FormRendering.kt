/*
 * Holds everything needed to render a form: its state, field templates, completion, change, focus
 * and display callbacks, displayed values and id, each with a default value.
 */
package app.form

import zendesk.ui.android.conversation.form.DisplayedField

internal data class FormRendering(
    val state: FormState = FormState(0, 0, 0, 0, 0, 0, 0, 0, 0, false, false),
    val fieldRenderings: List<FieldHolder> = emptyList(),
    val onFormCompleted: (FormResponse) -> Unit = {},
    val onFormChanged: (FormResponse) -> Unit = {},
    val onFormFocusChanged: (Boolean) -> Unit = {},
    val onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit = { _, _ -> },
    val mapOfDisplayedForm: Map<Int, String> = hashMapOf(),
    val formId: String = "",
)
