/*
 * Serializable record of a participant's ids, unread count and last-read value.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
public data class ParticipantDto(
        val id: String,
        val appUserId: String,
        val unreadCount: Int?,
        val lastRead: Double?
)
