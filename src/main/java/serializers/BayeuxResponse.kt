/*
 * Holds one decoded Bayeux reply. Every field defaults to null or false, so absent keys leave
 * those defaults.
 */
package serializers

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class BayeuxResponse(
    val channel: String? = null,
    val successful: Boolean = false,
    val clientId: String? = null,
    val subscription: String? = null,
    val data: JsonElement? = null
)
