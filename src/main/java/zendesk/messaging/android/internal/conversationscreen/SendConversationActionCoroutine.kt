/*
 * Starts uploading the files from an UploadFiles action using the given scope; any other action
 * type throws ClassCastException.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.CoroutineScope

internal fun ConversationScreenViewModel.sendConversationAction(
    scope: CoroutineScope,
    conversationScreenAction: ConversationScreenAction,
    conversationId: String,
) {
    uploadFiles(scope, (conversationScreenAction as UploadFiles).uploads, conversationId)
}
