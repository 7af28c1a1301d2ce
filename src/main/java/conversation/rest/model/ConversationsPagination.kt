package conversation.rest.model

import kotlinx.serialization.Serializable

/** Whether the user has more conversations than were listed; from ConversationsPaginationDtoSerializer. */
@Serializable
internal data class ConversationsPagination(val hasMore: Boolean = false)
