package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import android.content.Context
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
import kotlinx.coroutines.CoroutineScope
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
        // The view model loads its article once the viewer asks.
        lifecycleScope.launch { sendViewModelEvent(guideBraleZaViewModel) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ArticleViewer(requireContext()).also { articleViewer = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch { initializeArticleContinuation() }
    }

    /** Renders the view model's states and runs its commands while the view lives. */
    suspend fun observeArticleState() = collectViewLifecycle(this)

    fun renderViewState(context: Context, state: GuideArticleViewState) =
        articleViewer.render(if (state is SuccessGuideArticleState) ArticleRenderingMapper(state, this) else BraleZaCallback(this))

    /** Opens a link in the browser, shares the article's link, or closes the viewer. */
    fun handle(command: GuideArticleCommandType) {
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

/** Renders the view model's states and runs its commands while the viewer's view is created. */
internal fun CoroutineScope.collectWhileCreated(fragment: GuideBraleZaBottomSheetFragment) = launchViewerCollectors(fragment)

/** Runs the view model's commands as they come. */
internal suspend fun collectViewModelEvents(fragment: GuideBraleZaBottomSheetFragment) {
    for (command in fragment.guideBraleZaViewModel.actionChannel) fragment.handle(command)
}
