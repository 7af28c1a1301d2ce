/*
 * Forwards an action as an upload request; any other ConversationScreenEvent makes the cast throw
 * ClassCastException.
 */
package zendesk.messaging.android.internal.conversationscreen

internal suspend fun handleActionCoroutine(
    viewModel: ConversationScreenViewModel,
    action: ConversationScreenEvent
) {
    viewModel.handleUploadRequest(action as UploadRequest)
}
