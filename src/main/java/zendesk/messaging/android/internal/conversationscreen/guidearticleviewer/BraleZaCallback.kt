package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import app.braleza.BraleZaRendering
import attachments.ArticleAttachment
import menu.ArticleViewerMenuItem
import zendesk.conversationkit.android.internal.StateMapper

/**
 * Sets only the menu and url callbacks; unlike ArticleRenderingMapper it adds no article content
 * or attachment handler.
 */
class BraleZaCallback(
    private val fragment: GuideBraleZaBottomSheetFragment,
) : (BraleZaRendering) -> BraleZaRendering {
    override fun invoke(originalRendering: BraleZaRendering): BraleZaRendering {
        val builder = originalRendering.toBuilder()
        builder.state(StateMapper(18))
        builder.onMenuItemClicked(fragment.onMenuItemClicked)
        builder.shouldOverrideUrl(fragment.shouldOverrideUrl)
        return BraleZaRendering(builder)
    }
}

class MenuItemClickListener(
    private val fragment: GuideBraleZaBottomSheetFragment,
) : (ArticleViewerMenuItem) -> Unit {
    override fun invoke(menuItem: ArticleViewerMenuItem) {
        // Dispatch depends on enum ordinals, so reordering ArticleViewerMenuItem entries changes
        // which action each item fires.
        when (menuItem.ordinal) {
            2 -> fragment.dismiss()
            0 -> fragment.guideBraleZaViewModel.dispatch(GuideArticleMenuAction.FIRST_ITEM_CLICKED)
            1 -> fragment.guideBraleZaViewModel.dispatch(GuideArticleMenuAction.SECOND_ITEM_CLICKED)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

class AllowedUrlCheckCallback(
    private val fragment: GuideBraleZaBottomSheetFragment,
) : (String?) -> Boolean {
    /**
     * Always returns true, even for null, so the link is handled here. Non-null urls become load
     * actions.
     */
    override fun invoke(url: String?): Boolean {
        url?.let {
            fragment.guideBraleZaViewModel.dispatch(LoadArticleAction(url))
        }
        return true
    }
}

class AttachmentClickListener(
    private val fragment: GuideBraleZaBottomSheetFragment,
) : (ArticleAttachment) -> Unit {
    override fun invoke(attachment: ArticleAttachment) {
        // Goes through the view model, which sends the attachment url to the browser.
        fragment.guideBraleZaViewModel.dispatch(OpenAttachmentAction(attachment))
    }
}
