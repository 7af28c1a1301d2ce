/*
 * Packs the message URL and conversation id with the given size and source into a WebViewMessage
 * and sends it through the view model's webViewEvents.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.CoroutineScope
import webview.WebViewSize
import webview.WebViewSource
import zendesk.conversationkit.android.OpenWebViewMessageReceived

suspend fun CoroutineScope.`sendWebViewMessageLambda`(
  viewModel: ConversationScreenViewModel,
  message: OpenWebViewMessageReceived,
  size: WebViewSize,
  source: WebViewSource
) {
  viewModel.webViewEvents.send(
    WebViewMessage(
      message.url,
      size,
      message.conversationId,
      source
    )
  )
}
