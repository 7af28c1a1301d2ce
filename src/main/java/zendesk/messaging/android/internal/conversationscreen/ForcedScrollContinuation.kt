/*
 * Suspends while the view model refreshes its conversation, passing the forced-scrolling flag
 * through.
 */
package zendesk.messaging.android.internal.conversationscreen

internal suspend fun ConversationScreenViewModel.forcedScroll(forcedScrolling: Boolean) {
    refreshConversation(forcedScrolling)
}
