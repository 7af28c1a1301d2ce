/*
 * Holds five required values, one Boolean, one String and three Ints, serialized with
 * kotlinx.serialization.
 */
package conversation.rest.model

import kotlinx.serialization.Serializable

@Serializable
data class RealtimeSettingsDto(
  val enabled: Boolean,
  val baseUrl: String,
  val retryInterval: Int,
  val maxConnectionAttempts: Int,
  val connectionDelay: Int
)
