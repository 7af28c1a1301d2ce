/*
 * Turns a loaded article into what the article viewer shows. ArticleRenderingMapper takes an
 * existing BraleZaRendering and sets ArticleStateMapper as its state transform, plus the
 * fragment's menu, url and attachment handlers. ArticleStateMapper then fills the viewer state
 * from a SuccessGuideArticleState and the theme it carries, and marks the content as SUCCESS.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import android.net.Uri
import app.braleza.BraleZaRendering
import app.braleza.BraleZaState
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContent
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentState

internal class ArticleRenderingMapper(
    private val state: SuccessGuideArticleState,
    private val fragment: GuideBraleZaBottomSheetFragment,
) : (BraleZaRendering) -> BraleZaRendering {

    override fun invoke(originalRendering: BraleZaRendering): BraleZaRendering {
        // Only the state transform and three handlers are set here; everything else comes from the
        // builder of the incoming rendering.
        val builder = originalRendering.toBuilder()
        // The state is given as a transform, so it changes whatever BraleZaState the rendering
        // already holds instead of building one from nothing.
        builder.state(ArticleStateMapper(state, fragment))
        builder.onMenuItemClicked(fragment.onMenuItemClicked)
        builder.shouldOverrideUrl(fragment.shouldOverrideUrl)
        builder.onAttachmentItemClicked(fragment.onAttachmentItemClicked)
        return BraleZaRendering(builder)
    }
}

internal class ArticleStateMapper(
    private val state: SuccessGuideArticleState,
    private val fragment: GuideBraleZaBottomSheetFragment,
) : (BraleZaState) -> BraleZaState {

    override fun invoke(originalState: BraleZaState): BraleZaState {
        // The article's url, title and body are paired with the fragment's baseUrl. Uri.parse does
        // not validate, so a malformed state.url still yields a Uri.
        val articleContent = ArticleContent(
            Uri.parse(state.url),
            state.title,
            state.htmlBody,
            fragment.baseUrl,
        )
        val theme = state.messagingTheme
        // The first nine arguments are positional, so their order must match copy's parameters.
        // Several theme colours fill more than one slot.
        return originalState.copy(
            articleContent,
            ArticleContentState.SUCCESS,
            theme.backgroundColor,
            theme.onBackgroundColor,
            theme.onBackgroundColor,
            theme.backgroundColor,
            theme.iconColor,
            theme.primaryColor,
            // Back navigation is possible while there are previous articles.
            state.backStack.isNotEmpty(),
            attachmentList = state.attachments,
            attachmentListTextColor = theme.elevatedColor,
            navigationButtonBackgroundColor = theme.onBackgroundColor,
        )
    }
}
