/*
 * Reads the conversation id from the coordinator's view model, then dispatches an action to upload
 * files for restored URIs to that conversation.
 */
package zendesk.messaging.android.internal.conversationscreen

internal suspend fun loadConversationCoroutine(coordinator: ConversationScreenCoordinator) {
    val viewModel = coordinator.conversationScreenViewModel
    val conversationId = viewModel.getConversationId()
    viewModel.dispatchAction(UploadFilesForRestoredUris(conversationId))
}
