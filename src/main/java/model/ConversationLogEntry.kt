package model

/** One entry of the conversation's message log, as ConversationItemsBuilder builds it. */
abstract class ConversationLogEntry {
    abstract val id: String
}
