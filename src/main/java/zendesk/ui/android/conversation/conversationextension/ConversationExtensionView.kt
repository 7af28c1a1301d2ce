package zendesk.ui.android.conversation.conversationextension

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import zendesk.ui.android.R

/**
 * A web page inside the conversation (a conversation extension): a header with its title and a
 * close button, the page, and a retry when it failed to load. The page may set the title and close
 * the view through the JavaScript bridge.
 */
@SuppressLint("SetJavaScriptEnabled")
internal class ConversationExtensionView(context: Context, val handlers: ConversationExtensionHandlers) : LinearLayout(context) {
    var hasNavigatedToExternalUrl = false
    var hasPageFinishedLoading = false
    var hasPageErrors = false

    val titleView = TextView(context).apply { text = handlers.state.title }
    val closeButton = Button(context).apply { setText(R.string.zuia_conversation_extension_close) }
    val retryView = TextView(context).apply { setText(R.string.zuia_guide_article_view_article_failed_to_load_label); visibility = GONE }
    val webView = WebView(context)

    init {
        orientation = VERTICAL
        val header = LinearLayout(context)
        header.addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(closeButton)
        addView(header)
        addView(retryView)
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        closeButton.setOnClickListener(View.OnClickListener { ConversationExtensionAction(this, 0)() })
        retryView.setOnClickListener { ConversationExtensionAction(this, 1)() }
        webView.settings.javaScriptEnabled = true
        webView.settings.userAgentString = handlers.state.userAgent.ifEmpty { webView.settings.userAgentString }
        webView.webViewClient = ConversationExtensionWebViewClient(this)
        webView.addJavascriptInterface(
            ConversationExtensionJsBridge(ConversationExtensionAction(this, 0)) { title -> handlers.onTitleChange(title) },
            JS_INTERFACE,
        )
    }

    /** Loads the page anew. */
    fun load() {
        hasPageErrors = false
        hasPageFinishedLoading = false
        retryView.visibility = GONE
        webView.loadUrl(handlers.state.url)
    }

    /** Shows the state's title, and the retry when the page failed. */
    fun render(state: ConversationExtensionState) {
        titleView.text = state.title
        retryView.visibility = if (state.contentState == a_2.FAILED) VISIBLE else GONE
    }

    /** A link to another page leaves the extension: the page stays as it is. */
    fun handleUrlOpenOverride() {
        webView.stopLoading()
    }

    companion object {
        const val JS_INTERFACE = "ZendeskWebViewSdk"
    }
}
