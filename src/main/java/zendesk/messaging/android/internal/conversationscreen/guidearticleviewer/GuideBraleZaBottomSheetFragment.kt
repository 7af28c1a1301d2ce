package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import guidekit.ArticleUrl
import kotlinx.coroutines.launch
import zendesk.ui.android.conversation.articleviewer.ArticleViewer

/**
 * The article viewer: a bottom sheet over the conversation that shows the help center article of
 * its link, follows the article's links to other articles (back returns), shares the article's
 * link and opens its attachments in the browser.
 */
internal class GuideBraleZaBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var guideBraleZaViewModel: GuideBraleZaViewModel
    val baseUrl: String get() = runCatching { ArticleUrl.parse(guideBraleZaViewModel.viewState.value.url).domain }.getOrDefault("")

    lateinit var articleViewer: ArticleViewer
    val onMenuItemClicked = MenuItemClickListener(this)
    val shouldOverrideUrl = AllowedUrlCheckCallback(this)
    val onAttachmentItemClicked = AttachmentClickListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = requireArguments().getString(ARG_GUIDE_ARTICLE_URL).orEmpty()
        guideBraleZaViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GuideBraleZaViewModel(url) as T
        })[GuideBraleZaViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ArticleViewer(requireContext()).also { articleViewer = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            guideBraleZaViewModel.viewState.collect { render(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            for (command in guideBraleZaViewModel.actionChannel) handle(command)
        }
    }

    private fun render(state: GuideArticleViewState) =
        articleViewer.render(if (state is SuccessGuideArticleState) ArticleRenderingMapper(state, this) else BraleZaCallback(this))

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
