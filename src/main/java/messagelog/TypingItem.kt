package messagelog

import model.ConversationLogEntry

/** An agent is typing. */
data class TypingItem(val avatarUrl: String?) : ConversationLogEntry() {
    override val id get() = "typing"
}
