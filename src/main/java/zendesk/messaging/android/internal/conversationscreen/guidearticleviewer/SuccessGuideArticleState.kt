/*
 * Holds the loaded article: its title, HTML body and attachments, beside the back stack, URL and
 * theme shared with the other viewer states.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import ak.MessagingTheme

internal data class SuccessGuideArticleState(
    override val backStack: List<String>,
    override val url: String,
    val title: String,
    val htmlBody: String,
    val attachments: List<ZendeskAttachment>,
    override val messagingTheme: MessagingTheme
) : GuideArticleViewState(backStack) {

    override fun copyWith(
        backStack: List<String>,
        url: String,
        messagingTheme: MessagingTheme
    ): GuideArticleViewState {
        // The title, htmlBody and attachments are not parameters of copyWith, so they are carried
        // over from this instance. A back-stack, URL or theme update therefore keeps the loaded
        // article content intact.
        return copy(
            backStack = backStack,
            url = url,
            title = title,
            htmlBody = htmlBody,
            attachments = attachments,
            messagingTheme = messagingTheme
        )
    }

    // The string form names the state without the "State" suffix.
    override fun toString(): String =
        "SuccessGuideArticle(backStack=$backStack, url=$url, title=$title, htmlBody=$htmlBody, " +
            "attachments=$attachments, messagingTheme=$messagingTheme)"
}
