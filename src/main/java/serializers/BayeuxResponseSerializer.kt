/*
 * Encodes and decodes BayeuxResponse by hand through a fixed five-slot descriptor whose indices 0
 * to 4 map to channel, successful, clientId, subscription and data. The descriptor,
 * childSerializers and both methods must keep that same index order, since decoders report keys by
 * index. Decoding fills locals that start at the class defaults and builds the response at the
 * end. Encoding skips default values unless the format asks for them.
 */
package serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
internal object BayeuxResponseSerializer : GeneratedSerializer<BayeuxResponse> {
    /**
     * Every element is marked optional, so a reply lacking any key still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.faye.internal.BayeuxResponse", this, 5).apply {
        addElement("channel", true)
        addElement("successful", true)
        addElement("clientId", true)
        addElement("subscription", true)
        addElement("data", true)
    }

    /**
     * Element serializers listed in descriptor order; successful is the only non-nullable slot.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Boolean.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        JsonElement.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): BayeuxResponse = decoder.decodeStructure(descriptor) {
        var index = 0
        var shouldBreakLoop = false
        var channel: String? = null
        var successful: Boolean = false
        var clientId: String? = null
        var subscription: String? = null
        var data: JsonElement? = null

        // Formats that promise all elements in order take this branch and read each slot exactly
        // once. Other formats report keys in any order through decodeElementIndex.
        if (decodeSequentially()) {
            channel = decodeNullableSerializableElement(descriptor, index++, String.serializer())
            successful = decodeBooleanElement(descriptor, index++)
            clientId = decodeNullableSerializableElement(descriptor, index++, String.serializer())
            subscription = decodeNullableSerializableElement(descriptor, index++, String.serializer())
            data = decodeNullableSerializableElement(descriptor, index++, JsonElement.serializer())
        } else while (shouldBreakLoop.not()) {
            // The loop runs until DECODE_DONE. Keys never seen keep their defaults, and an index
            // outside 0..4 throws UnknownFieldException. For nullable slots, the current local is
            // passed as the previous value.
            when (val childIndex = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldBreakLoop = true
                0 -> channel = decodeNullableSerializableElement(descriptor, childIndex, String.serializer(), channel)
                1 -> successful = decodeBooleanElement(descriptor, childIndex)
                2 -> clientId = decodeNullableSerializableElement(descriptor, childIndex, String.serializer(), clientId)
                3 -> subscription = decodeNullableSerializableElement(descriptor, childIndex, String.serializer(), subscription)
                4 -> data = decodeNullableSerializableElement(descriptor, childIndex, JsonElement.serializer(), data)
                else -> throw UnknownFieldException(childIndex)
            }
        }

        BayeuxResponse(
            channel = channel,
            successful = successful,
            clientId = clientId,
            subscription = subscription,
            data = data,
        )
    }

    override fun serialize(encoder: Encoder, value: BayeuxResponse) = encoder.encodeStructure(descriptor) {
        // Each slot is written only when it differs from its default or when
        // shouldEncodeElementDefault asks for defaults. With default settings, a response with
        // channel "/meta/connect" and successful true encodes as just those two keys.
        if (shouldEncodeElementDefault(descriptor, 0).or(value.channel != null)) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.channel)
        }
        // successful is omitted when false, so a decoder that falls back to the default still
        // reads false.
        if (shouldEncodeElementDefault(descriptor, 1).or(value.successful)) {
            encodeBooleanElement(descriptor, 1, value.successful)
        }
        if (shouldEncodeElementDefault(descriptor, 2).or(value.clientId != null)) {
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.clientId)
        }
        if (shouldEncodeElementDefault(descriptor, 3).or(value.subscription != null)) {
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.subscription)
        }
        if (shouldEncodeElementDefault(descriptor, 4).or(value.data != null)) {
            encodeNullableSerializableElement(descriptor, 4, JsonElement.serializer(), value.data)
        }
    }
}
