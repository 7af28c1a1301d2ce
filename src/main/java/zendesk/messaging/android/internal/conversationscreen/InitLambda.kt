package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.CoroutineScope
import loading.LoadStatus

/** Loads the conversation and, when loading failed, hands its first message to the view model again. */
suspend fun CoroutineScope.`initLambda`(
  viewModel: ConversationScreenViewModel
) {
    viewModel.loadConversation(isInBackground = false)
    val state = viewModel.mutableScreenState.value as ConversationScreenState
    if (state.loadStatus == LoadStatus.FAILED) {
      val messageProperties = (viewModel.mutableScreenState.value as ConversationScreenState).conversation
      if (messageProperties != null) {
        // first() throws when the conversation has no messages. Only the first message's localId
        // is sent.
        val request: UploadRequest = UploadRequest(
          conversationId = messageProperties.id,
          uri = messageProperties.messages.first().localId
        )
        viewModel.handleUploadRequest(request)
      }
    }
}
