/*
 * Encodes and decodes ConnectRequest through a five-slot descriptor. In it, channel, clientId and
 * connectionType (indices 0 to 2) are required, and ext and id (3 and 4) are optional. Decoding
 * collects keys into nullable locals, then rejects the result if any required key is absent.
 * Encoding always writes the three required strings and adds the optional ones only when they are
 * set or when defaults are requested. Index order must match across the descriptor,
 * childSerializers, deserialize and serialize.
 */
package serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
internal object ConnectRequestSerializer : GeneratedSerializer<ConnectRequest> {
    /**
     * The boolean flags record which elements are optional; the required ones are also enforced by
     * the explicit check after decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.faye.internal.ConnectRequest", this, 5).apply {
        addElement("channel", false)
        addElement("clientId", false)
        addElement("connectionType", false)
        addElement("ext", true)
        addElement("id", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        JsonElement.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): ConnectRequest = decoder.decodeStructure(descriptor) {
        var index = 0
        var shouldBreakLoop = false
        var channel: String? = null
        var clientId: String? = null
        var connectionType: String? = null
        var ext: JsonElement? = null
        var id: String? = null

        // Sequential formats read the five slots in order once. Any other format reads keys as
        // they come until DECODE_DONE and throws UnknownFieldException for an index past 4.
        if (decodeSequentially()) {
            channel = decodeStringElement(descriptor, index++)
            clientId = decodeStringElement(descriptor, index++)
            connectionType = decodeStringElement(descriptor, index++)
            ext = decodeNullableSerializableElement(descriptor, index++, JsonElement.serializer())
            id = decodeNullableSerializableElement(descriptor, index++, String.serializer())
        } else while (shouldBreakLoop.not()) {
            when (val childIndex = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldBreakLoop = true
                0 -> channel = decodeStringElement(descriptor, childIndex)
                1 -> clientId = decodeStringElement(descriptor, childIndex)
                2 -> connectionType = decodeStringElement(descriptor, childIndex)
                3 -> ext = decodeNullableSerializableElement(descriptor, childIndex, JsonElement.serializer(), ext)
                4 -> id = decodeNullableSerializableElement(descriptor, childIndex, String.serializer(), id)
                else -> throw UnknownFieldException(childIndex)
            }
        }

        // channel, clientId and connectionType are required elements
        if (channel == null || clientId == null || connectionType == null) {
            // Builds a bit mask of the required elements seen (bit 0 channel, bit 1 clientId, bit
            // 2 connectionType) and compares it with the full mask 7. With only channel present,
            // seen is 1 and the exception names clientId and connectionType as missing.
            val seen = (if (channel != null) 1 else 0) or (if (clientId != null) 2 else 0) or (if (connectionType != null) 4 else 0)
            throwMissingFieldException(seen, 7, descriptor)
        }

        // The null check above guarantees that these non-null assertions hold.
        ConnectRequest(
            channel = channel!!,
            clientId = clientId!!,
            connectionType = connectionType!!,
            ext = ext,
            id = id,
        )
    }

    override fun serialize(encoder: Encoder, value: ConnectRequest) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.channel)
        encodeStringElement(descriptor, 1, value.clientId)
        encodeStringElement(descriptor, 2, value.connectionType)
        // With default settings a null ext is dropped, so ConnectRequest("abc", null) encodes as
        // {"channel":"/meta/connect","clientId":"abc","connectionType":"websocket"}.
        if (shouldEncodeElementDefault(descriptor, 3).or(value.ext != null)) {
            encodeNullableSerializableElement(descriptor, 3, JsonElement.serializer(), value.ext)
        }
        if (shouldEncodeElementDefault(descriptor, 4).or(value.id != null)) {
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.id)
        }
    }
}
