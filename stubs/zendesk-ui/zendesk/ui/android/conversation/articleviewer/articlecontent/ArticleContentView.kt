// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) article content view.
package zendesk.ui.android.conversation.articleviewer.articlecontent

import android.content.Context
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import contentbuilder.ContentRenderingBuilder
import zendesk.ui.android.R

/** Shows the article's title and body, a retry message when it failed to load, and a button per attachment. */
class ArticleContentView(context: Context) : LinearLayout(context) {
    var rendering = a_2(ContentRenderingBuilder())
        private set
    val titleView = TextView(context)
    val errorView = TextView(context).apply { setText(R.string.zuia_guide_article_view_article_failed_to_load_label) }
    val webView = WebView(context)
    private val attachmentsView = LinearLayout(context).apply { orientation = VERTICAL }
    private var shown: ArticleContent? = null

    init {
        orientation = VERTICAL
        listOf(titleView, errorView, webView, attachmentsView).forEach { addView(it) }
        errorView.setOnClickListener { rendering.onRetryButtonClicked() }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                request?.url?.let { rendering.a(it.toString()) } ?: false
        }
    }

    fun render(renderingUpdate: (Any?) -> Any) {
        rendering = renderingUpdate(rendering) as a_2
        val state = rendering.e
        setBackgroundColor(state.backgroundColor)
        titleView.setTextColor(state.textColor)
        errorView.visibility = if (state.contentState == ArticleContentState.FAILED) View.VISIBLE else View.GONE
        val article = state.articleData
        if (state.contentState == ArticleContentState.SUCCESS && article != null && article != shown) {
            shown = article
            titleView.text = article.title
            webView.loadDataWithBaseURL(article.baseUrl, article.html, "text/html", "utf-8", null)
        }
        attachmentsView.removeAllViews()
        state.attachmentList.forEach { attachment ->
            attachmentsView.addView(Button(context).apply {
                text = attachment.fileName
                setTextColor(state.attachmentListTextColor)
                setOnClickListener { rendering.onAttachmentItemClicked(attachment) }
            })
        }
        rendering.onLoadingUpdated(state.contentState)
    }
}
