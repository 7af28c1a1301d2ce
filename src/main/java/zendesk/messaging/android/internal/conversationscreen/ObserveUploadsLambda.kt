/*
 * Collects screen state through collector mode 1, keeping message entries current.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.`observeUploadsLambda`(
  viewModel: ConversationScreenViewModel,
) {
  viewModel.screenState.collect(ConversationScreenCollector(viewModel, 1))
}
