package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import ak.MessagingTheme

/**
 * A state of the article viewer: the articles left behind ([backStack]), the one shown ([url]) and
 * the theme. [copyWith] keeps the kind of state.
 */
abstract class GuideArticleViewState(open val backStack: List<String>) {
    abstract val url: String
    abstract val messagingTheme: MessagingTheme

    abstract fun copyWith(backStack: List<String>, url: String, messagingTheme: MessagingTheme): GuideArticleViewState
}
