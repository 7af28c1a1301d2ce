/*
 * Holds the error case of the article viewer state, keeping the back stack, current URL and theme
 * so they can be swapped without knowing the concrete state.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import ak.MessagingTheme

internal data class ErrorState(
    override val backStack: List<String>,
    override val url: String,
    override val messagingTheme: MessagingTheme
) : GuideArticleViewState(backStack) {

    /**
     * Uses the data-class copy, so the result is a new ErrorState and the receiver stays
     * unchanged; the state kind is preserved.
     */
    override fun copyWith(
        backStack: List<String>,
        url: String,
        messagingTheme: MessagingTheme
    ): GuideArticleViewState {
        return copy(
            backStack = backStack,
            url = url,
            messagingTheme = messagingTheme
        )
    }

    // The string form names the state without the "State" suffix.
    override fun toString(): String =
        "Error(backStack=$backStack, url=$url, messagingTheme=$messagingTheme)"
}
