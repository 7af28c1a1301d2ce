package zendesk.ui.android.conversation.conversationextension

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import fieldstate.ChoiceFieldStateCopier
import zendesk.ui.android.R

/**
 * A conversation extension: a header with back, title and close, the page in a [WebView] whose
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

    val backButton = Button(context).apply { setText(R.string.zuia_conversation_extension_back) }
    val titleView = TextView(context)
    val closeButton = Button(context).apply { setText(R.string.zuia_conversation_extension_close) }
    val progressBar = ProgressBar(context)
    val retryErrorView = TextView(context).apply { setText(R.string.zuia_conversation_extension_failed_to_load) }
    val webView = WebView(context)

    init {
        orientation = VERTICAL
        val header = LinearLayout(context)
        header.addView(backButton)
        header.addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(closeButton)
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
        backButton.setOnClickListener { handlers.onBack() }
        closeButton.setOnClickListener { handlers.onClose() }
        retryErrorView.setOnClickListener { d_2(this, 1).invoke() }
    }

    /** Shows the state of [rendering] and hands what the user does to its callbacks. */
    fun render(rendering: ChoiceFieldStateCopier) {
        val previousUrl = handlers.state.url
        handlers = ConversationExtensionHandlers(rendering)
        val state = handlers.state
        setBackgroundColor(state.backgroundColor)
        titleView.text = state.title
        titleView.setTextColor(state.textColor)
        backButton.visibility = if (state.showBackButton) View.VISIBLE else View.GONE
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
