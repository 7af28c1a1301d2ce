package zendesk.messaging.android.internal.conversationscreen

/**
 * Indicates that typing started in the conversation with [conversationId]
 */
internal data class TypingStarted(val conversationId: String) : ScreenUpdateBase()
