/*
 * Request body for an app user: only client is required, while identity fields, postback and
 * conversation default to null and intent defaults to CONVERSATION_START.
 */
package conversation.rest.model

import conversation.rest.model.settings.model.SerializerFactory
import kotlinx.serialization.Serializable

/**
 * Properties and messages hold untyped values, so they are encoded with SerializerFactory instead
 * of a generated serializer.
 */
@Serializable
internal data class AppUserRequestDto(
    val client: ClientDto,
    val userId: String? = null,
    val givenName: String? = null,
    val surname: String? = null,
    val email: String? = null,
    @Serializable(with = SerializerFactory::class)
    val properties: Map<String, Any?>? = null,
    val intent: Intent = Intent.CONVERSATION_START,
    val signedCampaignData: String? = null,
    @Serializable(with = SerializerFactory::class)
    val messages: List<Any>? = null,
    val postback: PostbackDto? = null,
    val conversation: CreateConversationRequestDto? = null
)
