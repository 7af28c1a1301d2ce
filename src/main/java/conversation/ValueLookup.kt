/*
 * Maps a string to the first ConversationRole with an equal value, falling back to BOT when none
 * match.
 */
package conversation

object ValueLookup {
    fun fromValue(value: String): ConversationRole {
        return ConversationRole.entries.firstOrNull { it.value == value } ?: ConversationRole.BOT
    }
}
