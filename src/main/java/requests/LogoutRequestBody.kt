package requests

import conversation.rest.model.ClientDto
import kotlinx.serialization.Serializable

/** Logs the given client of a user out. */
@Serializable
internal data class LogoutRequestBody(val client: ClientDto)
