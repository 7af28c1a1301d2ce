package zendesk.messaging.android.internal.conversationscreen

/**
 * Each typing action becomes the matching event for the same conversation. send may suspend until
 * the channel accepts it.
 */
internal suspend fun ConversationEventBus.dispatchAction(action: ScreenAction2) {
    when (action) {
        is ScreenAction2.TypingStart -> {
            eventChannel.send(
                ConversationEvent2.TypingStart(action.conversationId),
            )
        }
        is ScreenAction2.TypingStop -> {
            eventChannel.send(
                ConversationEvent2.TypingStop(action.conversationId),
            )
        }
    }
}
