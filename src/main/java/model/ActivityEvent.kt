package model

/** Activity in a conversation that the server reports: typing started or stopped, or messages read. */
data class ActivityEvent(
    val conversationId: String,
    val type: String,
    val role: String,
    val appUserId: String?,
)
