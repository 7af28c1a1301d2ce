/*
 * Serializable holder for a conversation, its optional messages and hasPrevious flag, the app
 * user, and a string-keyed map of users.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ConversationResponseDto(
    val conversation: ConversationDto,
    val messages: List<MessageDto>?,
    val hasPrevious: Boolean?,
    val appUser: AppUserDto,
    val appUsers: Map<String, AppUserDto>
)
