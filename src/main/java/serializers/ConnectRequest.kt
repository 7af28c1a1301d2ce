/*
 * Describes a Bayeux connect message. The two-argument constructor, which BayeuxCodec uses, fixes
 * channel to /meta/connect and connectionType to websocket, and leaves id null.
 */
package serializers

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class ConnectRequest(
    val channel: String,
    val clientId: String,
    val connectionType: String,
    val ext: JsonElement? = null,
    val id: String? = null
) {
    constructor(
        clientId: String,
        ext: JsonElement?
    ) : this(
        channel = "/meta/connect",
        clientId = clientId,
        connectionType = "websocket",
        ext = ext
    )
}
