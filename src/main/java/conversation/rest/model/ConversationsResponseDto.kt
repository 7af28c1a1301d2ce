/*
 * Bundles a conversations page, its pagination, settings, the current app user and a string-keyed
 * map of app users.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ConversationsResponseDto(
  val settings: AppUserSettings,
  val conversations: List<ConversationDto>,
  val conversationsPagination: ConversationsPagination,
  val appUser: AppUserDto,
  val appUsers: Map<String, AppUserDto>,
)
