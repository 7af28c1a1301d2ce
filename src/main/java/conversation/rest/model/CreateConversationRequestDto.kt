/*
 * Carries the type, intent and client of a new conversation, plus optional campaign data,
 * messages, postback and metadata, each defaulting to null.
 */
package conversation.rest.model

import app.serialization.ConversationType2 as ConversationType
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateConversationRequestDto(
    val type: ConversationType,
    val intent: Intent,
    val client: ClientDto,
    val signedCampaignData: String? = null,
    val messages: MutableList<MessageCreateDto>? = null,
    val postback: PostbackDto? = null,
    val metadata: Map<String, String>? = null
)
