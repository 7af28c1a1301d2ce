package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A page of the user's conversations, and whether the server holds more after it. */
@Serializable
@SerialName("zendesk.conversationkit.android.model.ConversationsPagination")
data class UserResponse(val conversations: List<Conversation>, val hasMore: Boolean)
