// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) article content rendering builder.
package contentbuilder

import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.ZendeskAttachment
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentState
import zendesk.ui.android.conversation.articleviewer.articlecontent.d_2

/** Builds the content rendering (articlecontent.a_2) of the article viewer. */
class ContentRenderingBuilder {
    var shouldOverrideUrl: (String) -> Boolean = { false }
    var state = d_2(null, 0, 0, 0, ArticleContentState.IDLE, emptyList(), 0, 0)
    var onLoadingUpdated: (ArticleContentState) -> Any = {}
    var onRetryButtonClicked: () -> Unit = {}
    var onAttachmentItemClicked: (ZendeskAttachment) -> Unit = {}
}
