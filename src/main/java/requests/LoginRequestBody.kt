package requests

import conversation.rest.model.ClientDto
import kotlinx.serialization.Serializable

/**
 * Logs the client in as the user the JWT in the Authorization header names; appUserId and
 * sessionToken carry the anonymous user this device had before, if any.
 */
@Serializable
internal data class LoginRequestBody(
    val client: ClientDto,
    val appUserId: String? = null,
    val sessionToken: String? = null,
)
