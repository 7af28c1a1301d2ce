package zendesk.ui.android.conversation.conversationextension

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.state.ClientConfig
import app.state.ConversationExtensionHeaderState
import app.state.NavigationAction
import fieldstate.ChoiceFieldStateCopier
import plugin.bridge.DispatchHandler
import zendesk.ui.android.R
import zendesk.ui.android.conversation.conversationextension.conversationextensionheader.ConversationExtensionHeaderView

/**
 * A conversation extension: a [header] with back, title and close, the page in a [WebView] whose
 * JavaScript may set the title and close the extension (through the `WebSdk` object), a loading
 * indicator and a retry message when the page fails. [render] shows a state and its callbacks.
 */
@SuppressLint("SetJavaScriptEnabled")
internal class ConversationExtensionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var handlers = ConversationExtensionHandlers(ChoiceFieldStateCopier())
        private set
    var hasNavigatedToExternalUrl = false
    var hasPageFinishedLoading = false
    var hasPageErrors = false

    val header = ConversationExtensionHeaderView(context)
    val progressBar = ProgressBar(context)
    val retryErrorView = TextView(context).apply { setText(R.string.zuia_conversation_extension_failed_to_load) }
    val webView = WebView(context)

    init {
        orientation = VERTICAL
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progressBar)
        addView(retryErrorView)
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = ConversationExtensionWebViewClient(this)
        webView.addJavascriptInterface(
            ConversationExtensionJsBridge(ConversationExtensionAction(this, 0)) { title -> handlers.onTitleChange(title) },
            "WebSdk",
        )
        retryErrorView.setOnClickListener { d_2(this, 1).invoke() }
    }

    /** Shows the state of [rendering] and hands what the user does to its callbacks. */
    fun render(rendering: ChoiceFieldStateCopier) {
        val previousUrl = handlers.state.url
        handlers = ConversationExtensionHandlers(rendering)
        val state = handlers.state
        setBackgroundColor(state.backgroundColor)
        header.render { ClientConfig(DispatchHandler(28, ConversationExtensionHeaderState(state.backgroundColor, state.buttonBackgroundColor,
            state.iconColor, it.headerState?.focusedBorderColor ?: 0, state.showBackButton, state.title, state.textColor), false,
            { action: NavigationAction -> if (action == NavigationAction.CLOSE) handlers.onClose() else handlers.onBack() })) }
        progressBar.visibility = if (state.contentState == a_2.LOADING) View.VISIBLE else View.GONE
        retryErrorView.visibility = if (state.contentState == a_2.FAILED) View.VISIBLE else View.GONE
        webView.visibility = if (state.contentState == a_2.FAILED) View.INVISIBLE else View.VISIBLE
        if (state.userAgent.isNotEmpty()) webView.settings.userAgentString = state.userAgent
        if (state.url.isNotEmpty() && (state.url != previousUrl || state.contentState == a_2.IDLE)) {
            hasPageErrors = false
            hasPageFinishedLoading = false
            handlers.onOpen()
            webView.loadUrl(state.url)
        }
    }

    /** A link of the page opens outside the extension, so no load follows it here. */
    fun handleUrlOpenOverride() {
        webView.stopLoading()
        progressBar.visibility = View.GONE
    }
}

/** A callback of a [ConversationExtensionView]: [kind] 0 closes the extension, any other retries its page. */
internal class ConversationExtensionAction(private val view: ConversationExtensionView, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 0) view.handlers.onClose() else view.handlers.onRetry()
}
