/*
 * Converts LocationRequest values to and from a kotlinx.serialization structure of four elements:
 * action type, id, metadata and text. The descriptor fixes the element indices that both
 * deserialize and serialize use. The lazy serializers for the action type and the metadata come
 * from slots 0 and 2 of LocationRequest.childSerializers. Decoding collects each value into a
 * nullable local and records a presence bit mask, and hands both to the LocationRequest
 * constructor. Encoding leaves out an empty metadata map.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * [GeneratedSerializer] for [LocationRequest]
 */
internal object LocationRequestSerializer : GeneratedSerializer<LocationRequest> {
    /**
     * The order of addElement calls sets indices 0 to 3; only metadata is marked optional, which
     * matches serialize dropping it when it is empty.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("locationRequest", this, 4).apply {
            addElement("messageActionType", isOptional = false)
            addElement("id", isOptional = false)
            addElement("metadata", isOptional = true)
            addElement("text", isOptional = false)
        }

    /**
     * Slots 1 and 3 are plain strings, so only slots 0 and 2 come from the shared lazy array, and
     * their .value is forced here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = LocationRequest.childSerializers
        return arrayOf(
            serializers[0].value as KSerializer<*>,
            String.serializer(),
            serializers[2].value as KSerializer<*>,
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): LocationRequest {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = LocationRequest.childSerializers
        var map: Metadata? = null
        var messageAction: ActionType? = null
        var id: String? = null
        var text: String? = null
        // Bit i is set once element i has been read; reading only id and text gives 2 or 8 = 10.
        var bitMask = 0

        // A sequential decoder supplies all four elements in descriptor order, so they are read
        // without indices and the mask is set to 15, with every bit set.
        if (composite.decodeSequentially()) {
            messageAction = composite.decodeSerializableElement(
                descriptor, 0,
                serializers[0].value as DeserializationStrategy<ActionType>,
                null
            )
            id = composite.decodeStringElement(descriptor, 1)
            map = composite.decodeSerializableElement(
                descriptor, 2,
                serializers[2].value as DeserializationStrategy<Metadata>,
                null
            )
            text = composite.decodeStringElement(descriptor, 3)
            bitMask = 15
        } else {
            var next = true
            while (next) {
                // An index of -1 ends the loop; any index above 3 throws UnknownFieldException.
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> next = false
                    0 -> {
                        // The value read so far is passed as the previous value, so a key that
                        // appears twice is decoded against the earlier result.
                        messageAction = composite.decodeSerializableElement(
                            descriptor, 0,
                            serializers[0].value as DeserializationStrategy<ActionType>,
                            messageAction
                        )
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        id = composite.decodeStringElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        map = composite.decodeSerializableElement(
                            descriptor, 2,
                            serializers[2].value as DeserializationStrategy<Metadata>,
                            map
                        )
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        text = composite.decodeStringElement(descriptor, 3)
                        bitMask = bitMask or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        // Elements that never arrived stay null, and the mask passed with them shows which ones
        // were read.
        return LocationRequest(
            bitMask,
            messageAction,
            id,
            map,
            text,
        )
    }

    override fun serialize(encoder: Encoder, value: LocationRequest) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // FormFieldBase.writeSelf runs right after beginStructure and before element 1, so its
        // output comes first; this method itself writes only elements 1 to 3.
        FormFieldBase.writeSelf(value, compositeEncoder, descriptor)
        val serializers = LocationRequest.childSerializers
        val id = value.id
        val metadata = value.metadata
        compositeEncoder.encodeStringElement(descriptor, 1, id)
        // Metadata equal to an empty map is skipped unless the format asks for defaults to be
        // encoded, so decoding that output finds no index 2 and leaves bit 4 clear.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                2
            ) || metadata != emptyMap<Any?, Any?>()
        ) {
            compositeEncoder.encodeSerializableElement(
                descriptor, 2,
                serializers[2].value as SerializationStrategy<Any?>, metadata
            )
        }
        compositeEncoder.encodeStringElement(descriptor, 3, value.text)
        compositeEncoder.endStructure(descriptor)
    }
}
