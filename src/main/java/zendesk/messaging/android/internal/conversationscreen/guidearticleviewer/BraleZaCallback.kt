/*
 * Holds the viewer callbacks used outside the success path. BraleZaCallback marks the rendering
 * FAILED or LOADING from the view model's current state and gives it a retry handler. The three
 * listeners turn menu taps, link requests and attachment taps into view-model dispatches, or into
 * a dismiss of the fragment. Apart from that dismiss, each handler reads guideBraleZaViewModel
 * from the fragment when it runs.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import app.braleza.BraleZaRendering
import menu.ArticleViewerMenuItem
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentState

/**
 * Renders an article that is loading or failed (with its retry); unlike ArticleRenderingMapper it
 * adds no article content or attachment handler.
 */
internal class BraleZaCallback(
    private val fragment: GuideBraleZaBottomSheetFragment,
) : (BraleZaRendering) -> BraleZaRendering {
    override fun invoke(originalRendering: BraleZaRendering): BraleZaRendering {
        val builder = originalRendering.toBuilder()
        // Any state other than ErrorState, including a loaded article, is shown as LOADING.
        val failed = fragment.guideBraleZaViewModel.viewState.value is ErrorState
        builder.state { it.copy(contentState = if (failed) ArticleContentState.FAILED else ArticleContentState.LOADING) }
        builder.onRetryButtonClicked = { fragment.guideBraleZaViewModel.dispatch(GuideArticleActionImpl.THIRD) }
        builder.onMenuItemClicked(fragment.onMenuItemClicked)
        builder.shouldOverrideUrl(fragment.shouldOverrideUrl)
        return BraleZaRendering(builder)
    }
}

internal class MenuItemClickListener(
    private val fragment: GuideBraleZaBottomSheetFragment,
) : (ArticleViewerMenuItem) -> Unit {
    override fun invoke(menuItem: ArticleViewerMenuItem) {
        // Items are matched by ordinal, so reordering the enum's constants changes which action
        // runs; an ordinal outside 0 to 2 throws.
        when (menuItem.ordinal) {
            2 -> fragment.dismiss()
            0 -> fragment.guideBraleZaViewModel.dispatch(GuideArticleActionImpl.FIRST)
            1 -> fragment.guideBraleZaViewModel.dispatch(GuideArticleActionImpl.SECOND)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

internal class AllowedUrlCheckCallback(
    private val fragment: GuideBraleZaBottomSheetFragment,
) : (String?) -> Boolean {
    override fun invoke(url: String?): Boolean {
        // A null url dispatches nothing but still returns true.
        url?.let {
            fragment.guideBraleZaViewModel.dispatch(LoadArticleAction(url))
        }
        return true
    }
}

internal class AttachmentClickListener(
    private val fragment: GuideBraleZaBottomSheetFragment,
) : (ZendeskAttachment) -> Unit {
    override fun invoke(attachment: ZendeskAttachment) {
        fragment.guideBraleZaViewModel.dispatch(OpenAttachmentAction(attachment))
    }
}
