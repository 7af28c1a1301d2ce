/*
 * Reads the conversation id from the coordinator's view model and dispatches an UploadFiles action
 * pairing the given attachments with that id. The list is passed on as given, including when it is
 * empty.
 */
package zendesk.messaging.android.internal.conversationscreen

import files.LocalAttachment as UploadFile

internal suspend fun uploadFilesCoroutine(
    uploads: List<UploadFile>,
    coordinator: ConversationScreenCoordinator
) {
    val viewModel = coordinator.conversationScreenViewModel
    val conversationId = viewModel.getConversationId()
    viewModel.dispatchAction(UploadFiles(uploads, conversationId))
}
