// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) article content view state (its R8 name).
package zendesk.ui.android.conversation.articleviewer.articlecontent

import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.ZendeskAttachment

data class d_2(
    val articleData: ArticleContent?,
    val textColor: Int,
    val backgroundColor: Int,
    val indicatorColor: Int,
    val contentState: ArticleContentState,
    val attachmentList: List<ZendeskAttachment>,
    val attachmentListTextColor: Int,
    val navigationButtonBackgroundColor: Int,
)
