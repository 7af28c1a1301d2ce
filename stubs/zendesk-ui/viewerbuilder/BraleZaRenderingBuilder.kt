// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) article viewer rendering builder.
package viewerbuilder

import app.braleza.BraleZaState
import articleheader.ArticleHeaderRendering
import menu.ArticleViewerMenuItem
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.ZendeskAttachment
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentState

/** Builds an [app.braleza.BraleZaRendering]: an empty, idle article and callbacks that do nothing. */
class BraleZaRenderingBuilder {
    var header: ArticleHeaderRendering? = null
    var onMenuItemClicked: (ArticleViewerMenuItem) -> Unit = {}
    var shouldOverrideUrl: (String) -> Boolean = { false }
    var onRetryButtonClicked: () -> Unit = {}
    var onAttachmentItemClicked: (ZendeskAttachment) -> Unit = {}
    var state = BraleZaState(null, ArticleContentState.IDLE, 0, 0, 0, 0, 0, 0, false, true, emptyList(), 0, 0)

    fun state(stateUpdate: (BraleZaState) -> BraleZaState) = apply { state = stateUpdate(state) }

    fun onMenuItemClicked(listener: (ArticleViewerMenuItem) -> Unit) = apply { onMenuItemClicked = listener }

    fun shouldOverrideUrl(listener: (String) -> Boolean) = apply { shouldOverrideUrl = listener }

    fun onAttachmentItemClicked(listener: (ZendeskAttachment) -> Unit) = apply { onAttachmentItemClicked = listener }
}
