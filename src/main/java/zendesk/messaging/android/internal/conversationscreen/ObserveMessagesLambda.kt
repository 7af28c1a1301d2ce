package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.CoroutineScope

/** Collects the repository events, which send the proactive referral data once. */
suspend fun CoroutineScope.`observeMessagesLambda`(
  viewModel: ConversationScreenViewModel,
) {
  // Mode 0 needs every event to be ConversationScreenDefaults; null throws.
  viewModel.repository.events.collect(ConversationScreenCollector(viewModel, 0))
}
