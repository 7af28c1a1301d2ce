package zendesk.messaging.android.internal.conversationscreen

/**
 * Indicates that typing started in the conversation with [conversationId]
 */
internal data class TypingStart(val conversationId: String) : ScreenUpdateBase()
