/*
 * Collects messagingState.states into a HandlerFlowCollector bound to this handler.
 */
package zendesk.messaging.android.internal

internal suspend fun ConversationHandler.collectMessagingState() {
    messagingState.states.collect(HandlerFlowCollector(this, 0))
}
