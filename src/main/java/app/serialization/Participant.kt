package app.serialization

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** A user taking part in a conversation, with how much of it they have read. */
@Serializable
data class Participant(
    val id: String,
    val userId: String,
    val unreadCount: Int,
    @Contextual val lastRead: Date?,
)
