/*
 * Holds the loading state's back stack, URL, size, theme and title as a StackEntry, passing the
 * back stack up to it.
 */
package zendesk.messaging.android.internal.conversationscreen.conversationextension

import ak.MessagingTheme

internal data class LoadingState(
  override val backStack: List<Any>,
  override val url: String,
  override val size: String,
  override val messagingTheme: MessagingTheme,
  override val title: String,
) : StackEntry(backStack) {
  /**
   * Rebuilds a LoadingState from the given values, so changing fields through a StackEntry keeps
   * the loading kind.
   */
  override fun copyWith(backStack: List<Any>, url: String, size: String, messagingTheme: MessagingTheme, title: String): StackEntry =
    LoadingState(backStack, url, size, messagingTheme, title)

  // The text form uses the state's short name.
  override fun toString(): String =
    "Loading(backStack=$backStack, url=$url, size=$size, messagingTheme=$messagingTheme, title=$title)"
}
