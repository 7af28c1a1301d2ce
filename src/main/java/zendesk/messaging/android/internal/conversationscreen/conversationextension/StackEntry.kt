package zendesk.messaging.android.internal.conversationscreen.conversationextension

import ak.MessagingTheme

/** What the conversation extension shows: its page (by [url] and [size]) idle, loading, loaded or failed. */
internal abstract class StackEntry(items: List<Any>) {
    abstract val backStack: List<Any>
    abstract val url: String
    abstract val size: String
    abstract val messagingTheme: MessagingTheme
    abstract val title: String

    abstract fun copyWith(backStack: List<Any>, url: String, size: String, messagingTheme: MessagingTheme, title: String): StackEntry
}
