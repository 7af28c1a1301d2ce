/*
 * Maps typing start or stop actions to the matching event and sends it on the event channel; other
 * actions send nothing.
 */
package zendesk.messaging.android.internal.conversationscreen

internal suspend fun ConversationEventBus.dispatchAction(action: ScreenPlaceholder) {
    when (action) {
        is TypingStart -> {
            eventChannel.send(
                TypingStarted(action.conversationId),
            )
        }
        is TypingStop -> {
            eventChannel.send(
                TypingStopped(action.conversationId),
            )
        }
    }
}
