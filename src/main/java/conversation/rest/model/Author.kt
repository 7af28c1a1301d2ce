package conversation.rest.model

import kotlinx.serialization.Serializable

/**
 * The author of a message or activity sent to the server; written from AuthorDtoSerializer's
 * elements (appUserId, role, client, sessionId).
 */
@Serializable
internal data class Author(
    val appUserId: String,
    val role: String,
    val client: ClientDto,
    val sessionId: String? = null
)
