package zendesk.messaging.android.internal.conversationscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import zendesk.ui.android.conversation.form.DisplayedField

/**
 * A form's shown field with its value, for the conversation [reservedResourceGroupToken]: kept in
 * the screen state's displayed forms, under the form's id, by the field's index.
 */
internal class FormDisplayedFieldsCallback(
    val reservedResourceGroupToken: String?,
    val appProcessEventHandler: ConversationScreenCoordinator
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val field = p1 as DisplayedField
        val response = p2 as String
        // With a null token the field response is dropped and nothing is launched.
        if (reservedResourceGroupToken != null) {
            val viewModel: ConversationScreenViewModel = appProcessEventHandler.conversationScreenViewModel
            viewModel.viewModelScope.launch {
                val forms = viewModel.screenState.value.mapOfDisplayedForms
                val form = forms[response] ?: Form(response, emptyMap())
                forms[response] = form.copy(fields = form.fields + (field.index.toString() to field.value.orEmpty()))
            }
        }
        return Unit
    }
}
