/*
 * Decodes one app user with kotlinx.serialization, mapping the JSON key "_id" to id; no property
 * has a default, so each key must be present.
 */
package conversation.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class AppUserDto(
  @SerialName("_id") val id: String,
  val userId: String?,
  val givenName: String?,
  val surname: String?,
  val email: String?,
  val locale: String?,
  val signedUpAt: String?,
  val clients: List<ClientDto>,
  val pendingClients: List<ClientDto>,
  val properties: Map<String, JsonElement>,
)
