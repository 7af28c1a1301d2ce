/*
 * Serializable holder for app user settings, conversations with their pagination, user records
 * keyed by string and a nullable session token.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AppUserResponseDto(
    val settings: AppUserSettings,
    val conversations: List<ConversationDto>,
    val conversationsPagination: ConversationsPagination,
    val appUser: AppUserDto,
    val appUsers: Map<String, AppUserDto>,
    val sessionToken: String?
)
