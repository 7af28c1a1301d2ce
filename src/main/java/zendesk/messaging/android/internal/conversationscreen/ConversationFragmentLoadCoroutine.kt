/*
 * Suspends while the fragment loads its conversation through loadConversation.
 */
package zendesk.messaging.android.internal.conversationscreen

private suspend fun ConversationFragment.load() {
    loadConversation()
}
