/*
 * Records an automatically triggered ConversationExtensionClicked event with the web-view size as
 * its action, then asks the event dispatcher to open the message URL for the id returned by
 * fetchConversationId. From the message, only its URL is used.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.CoroutineScope
import webview.WebViewSize
import zendesk.conversationkit.android.OpenWebViewMessageReceived
import zendesk.messaging.android.internal.analytics.ConversationExtensionClicked
import zendesk.messaging.android.internal.analytics.TriggerType

suspend fun CoroutineScope.`sendMessageLambda`(
  viewModel: ConversationScreenViewModel,
  size: WebViewSize,
  message: OpenWebViewMessageReceived
) {
  viewModel.analyticsTracker.track(
    ConversationExtensionClicked(
      triggerType = TriggerType.AUTOMATICAL.analyticsValue,
      action = size.analyticsValue
    )
  )
  viewModel.eventDispatcher.openWebView(viewModel.fetchConversationId(), message.url)
}
