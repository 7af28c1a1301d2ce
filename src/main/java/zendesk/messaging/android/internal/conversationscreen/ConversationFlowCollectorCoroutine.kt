/*
 * Collects the process lifecycle observer's flow, passing each emission to a
 * ConversationEventCollector for this conversation.
 */
package zendesk.messaging.android.internal.conversationscreen

private suspend fun ConversationEventBus.collectConversationFlow(conversationId: String) {
    processLifecycleEventObserver.flow.collect(ConversationEventCollector(1, this, conversationId))
}
