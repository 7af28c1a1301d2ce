/*
 * Exposes setTitle and close to page JavaScript through @JavascriptInterface and forwards each
 * call to the function given at construction.
 */
package zendesk.ui.android.conversation.conversationextension

import android.webkit.JavascriptInterface

internal class ConversationExtensionJsBridge constructor(
    private val onWebSdkClose: ConversationExtensionAction,
    private val onWebSdkUpdateTitle: (String?) -> Any?
) {
    @JavascriptInterface
    fun setTitle(title: String?) {
        onWebSdkUpdateTitle(title)
    }

    @JavascriptInterface
    fun close() {
        onWebSdkClose()
    }
}
