package events

/** Whose conversation an agent was asked for. */
data class RoleSubject(val conversationId: String)

/** The SDK's event that the user of a conversation asked for an agent (the conversation queued). */
data class RoleConversationEvent(val id: String, val timestamp: Long, val subject: RoleSubject)

/** Which conversation an agent took. */
data class ConversationSubject(val conversationId: String)

/** The SDK's event that an agent took a conversation. */
data class ConversationEvent(val id: String, val timestamp: Long, val subject: ConversationSubject)
