package zendesk.messaging.android.internal.conversationscreen.conversationextension

import ak.MessagingTheme

/**
 * A state of a conversation extension: the pages left behind ([backStack]), the page shown ([url]),
 * the sheet's size, the theme and the page's title. [copyWith] keeps the kind of state.
 */
internal abstract class StackEntry(open val backStack: List<Any>) {
  abstract val url: String
  abstract val size: String
  abstract val messagingTheme: MessagingTheme
  abstract val title: String

  abstract fun copyWith(backStack: List<Any>, url: String, size: String, messagingTheme: MessagingTheme, title: String): StackEntry
}
