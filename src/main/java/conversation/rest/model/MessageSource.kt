package conversation.rest.model

import kotlinx.serialization.Serializable

/** Where a received message came from (its channel type and integration). */
@Serializable
internal data class MessageSource(val type: String? = null, val integrationId: String? = null)
