// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) article content.
package zendesk.ui.android.conversation.articleviewer.articlecontent

import android.net.Uri

/** An article to show: its link, title, HTML body and the base URL its relative links resolve against. */
data class ArticleContent(val uri: Uri, val title: String, val html: String, val baseUrl: String)
