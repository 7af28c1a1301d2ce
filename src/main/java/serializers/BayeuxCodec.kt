/*
 * Builds the JSON text of a connect message and turns raw JSON strings into JsonElement trees.
 * buildConnectRequest runs the ext string through parseResponse and hands the result to
 * ConnectRequestSerializer.
 */
package serializers

import app.client.BayeuxOptionalFields
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal object BayeuxCodec {
    val supportedConnectionTypes = listOf("long-polling", "callback-polling", "iframe", "websocket")

    /**
     * Any exception while building or encoding yields an empty string instead of propagating to
     * the caller.
     */
    fun buildConnectRequest(clientId: String, fields: BayeuxOptionalFields, json: Json): String = try {
        val ext = parseResponse(fields.ext, json)
        val request = ConnectRequest(clientId, ext)
        json.encodeToString(ConnectRequest.serializer(), request)
    } catch (e: Exception) {
        ""
    }

    /**
     * Returns null for null input or text that cannot be parsed, so "{"a":1}" yields an object but
     * " {}" with a leading space yields null.
     */
    fun parseResponse(json: String?, json2: Json): JsonElement? {
        if (json == null) {
            return null
        }
        return try {
            // Only JSON objects and arrays are parsed
            if (json.startsWith("{").not() && json.startsWith("[").not()) {
                return null
            }
            json2.decodeFromString(JsonElement.serializer(), json)
        } catch (e: Exception) {
            null
        }
    }
}
