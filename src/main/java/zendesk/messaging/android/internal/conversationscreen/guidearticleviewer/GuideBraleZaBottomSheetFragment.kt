package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import guidekit.ArticleUrl
import kotlinx.coroutines.launch
import zendesk.messaging.R

/**
 * The article viewer: a bottom sheet over the conversation that shows the help center article of
 * its link, follows the article's links to other articles (back returns), shares the article's
 * link and opens its attachments in the browser.
 */
internal class GuideBraleZaBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var guideBraleZaViewModel: GuideBraleZaViewModel
    val baseUrl: String get() = runCatching { ArticleUrl.parse(guideBraleZaViewModel.viewState.value.url).domain }.getOrDefault("")

    lateinit var titleView: TextView
    lateinit var backButton: Button
    lateinit var shareButton: Button
    lateinit var progressBar: ProgressBar
    lateinit var errorView: TextView
    lateinit var webView: WebView
    lateinit var attachmentsView: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = requireArguments().getString(ARG_GUIDE_ARTICLE_URL).orEmpty()
        guideBraleZaViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GuideBraleZaViewModel(url) as T
        })[GuideBraleZaViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val header = LinearLayout(context)
        backButton = Button(context).apply { setText(R.string.zuia_article_viewer_back) }
        titleView = TextView(context)
        shareButton = Button(context).apply { setText(R.string.zuia_article_viewer_share) }
        val closeButton = Button(context).apply { setText(R.string.zuia_article_viewer_close) }
        header.addView(backButton)
        header.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(shareButton)
        header.addView(closeButton)
        progressBar = ProgressBar(context)
        errorView = TextView(context).apply { setText(zendesk.ui.android.R.string.zuia_guide_article_view_article_failed_to_load_label) }
        webView = WebView(context)
        attachmentsView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listOf(header, progressBar, errorView, webView, attachmentsView).forEach { root.addView(it) }

        backButton.setOnClickListener { guideBraleZaViewModel.dispatch(GuideArticleActionImpl.SECOND) }
        shareButton.setOnClickListener { guideBraleZaViewModel.dispatch(GuideArticleActionImpl.FIRST) }
        closeButton.setOnClickListener { dismiss() }
        errorView.setOnClickListener { guideBraleZaViewModel.dispatch(GuideArticleActionImpl.THIRD) }
        // A link of the article loads in the viewer when it is another article, else in the browser.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.let { guideBraleZaViewModel.dispatch(LoadArticleAction(it.toString())) }
                return true
            }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            guideBraleZaViewModel.viewState.collect { render(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            for (command in guideBraleZaViewModel.actionChannel) handle(command)
        }
    }

    private fun render(state: GuideArticleViewState) {
        progressBar.visibility = if (state is LoadingState || state is IdleState) View.VISIBLE else View.GONE
        errorView.visibility = if (state is ErrorState) View.VISIBLE else View.GONE
        backButton.visibility = if (state.backStack.isNotEmpty()) View.VISIBLE else View.GONE
        shareButton.isEnabled = state is SuccessGuideArticleState
        attachmentsView.removeAllViews()
        if (state !is SuccessGuideArticleState) return
        titleView.text = state.title
        webView.loadDataWithBaseURL(baseUrl, state.htmlBody, "text/html", "utf-8", null)
        state.attachments.forEach { attachment ->
            attachmentsView.addView(Button(requireContext()).apply {
                text = attachment.fileName
                setOnClickListener { guideBraleZaViewModel.dispatch(OpenAttachmentAction(attachment)) }
            })
        }
    }

    /** Opens a link in the browser, shares the article's link, or closes the viewer. */
    private fun handle(command: GuideArticleCommandType) {
        when (command) {
            is LoadUrlInBrowser -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(command.url))
                // Without an app that can open the URL, the command is ignored.
                if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
            }
            is ShareUrl -> {
                val share = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, command.url).setType("text/plain")
                startActivity(Intent.createChooser(share, ""))
            }
            GuideArticleBackAction.INSTANCE -> dismiss()
        }
    }

    companion object {
        const val ARG_GUIDE_ARTICLE_URL = "GuideBraleZaBottomSheetFragment.ARG_GUIDE_ARTICLE_URL"
        const val ARG_CREDENTIALS = "GuideBraleZaBottomSheetFragment.ARG_CREDENTIALS"
    }
}
