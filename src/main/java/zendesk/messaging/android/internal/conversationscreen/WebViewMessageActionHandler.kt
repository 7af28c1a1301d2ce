/*
 * Opens a URL from a message. A WEBVIEW_MESSAGE_ACTION opens the URL in an in-app web view and
 * first launches size analytics in the view model's scope. Every other content type goes to
 * openUrl instead.
 */
package zendesk.messaging.android.internal.conversationscreen

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import messaging.screen.ContentType
import conversation.ConversationRole
import conversation.ExtensionSize
import kotlinx.coroutines.launch

internal class WebViewMessageActionHandler(
    val action: ContentType,
    val type: ConversationRole,
    @JvmField val fragment: ConversationFragment,
    val size: ExtensionSize,
    val url: String
) : () -> Unit {
    override operator fun invoke() {
        if (action == ContentType.WEBVIEW_MESSAGE_ACTION) {
            val fragment = fragment
            // Surveys send no size analytics. Each analytics call is skipped when there is
            // no view model, and it runs in the view model's scope.
            if (type != ConversationRole.SURVEY) {
                fragment.viewModel?.let { viewModel ->
                    val analyticsValue = size.analyticsValue
                    viewModel.viewModelScope.launch {
                        viewModel.sendWebViewSizeAnalytics(analyticsValue)
                    }
                }
            }
            // The web view opens in the fragment's lifecycleScope. There is no ordering with the
            // analytics coroutine launched above.
            fragment.lifecycleScope.launch {
                fragment.openWebView(url, size, type)
            }
            // Returning here keeps openUrl from also running for a web view action.
            return
        }
        fragment.openUrl(url, type)
    }
}
