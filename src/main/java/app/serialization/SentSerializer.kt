/*
 * Converts Sent status values to and from a two-element structure that holds a status type and an
 * id. Decoding reads the status through the lazy serializer in slot 0 of Sent.childSerializers and
 * reads the id as a string. It records which of the two arrived in a bit mask and passes the mask
 * with them to the Sent constructor. Encoding lets MessageStatus.writeSelf run first, then writes
 * the id only when it differs from "SENT" or when the format encodes defaults.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * [GeneratedSerializer] for [Sent]
 */
internal object SentSerializer : GeneratedSerializer<Sent> {
    /**
     * Index 0 is the status type and index 1 is the optional id.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("sent", this, 2).apply {
            addElement("statusType", isOptional = false)
            addElement("id", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Sent.childSerializers
        return arrayOf(
            serializers[0].value as KSerializer<*>,
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): Sent {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = Sent.childSerializers
        var messageStatus: MessageStatusType? = null
        var id: String? = null
        var bitMask = 0
        // Sequential decoding reads both elements in order, so mask 3 marks both as present.
        if (composite.decodeSequentially()) {
            messageStatus = composite.decodeSerializableElement(
                (descriptor),
                0,
                (serializers[0].value as DeserializationStrategy<MessageStatusType>),
                null
            ) as MessageStatusType
            id = composite.decodeStringElement(descriptor, 1)
            bitMask = 3
        } else {
            var next = true
            var index = 0
            loop@ while (next) {
                // An index of -1 ends the loop, indices 0 and 1 set bits 1 and 2, and any other
                // index throws UnknownFieldException.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> next = false
                    0 -> {
                        messageStatus = composite.decodeSerializableElement(
                            (descriptor),
                            0,
                            (serializers[0].value as DeserializationStrategy<MessageStatusType>),
                            (messageStatus)
                        ) as MessageStatusType
                        bitMask = (bitMask or 1)
                        continue@loop
                    }
                    1 -> {
                        id = composite.decodeStringElement(descriptor, 1)
                        bitMask = (bitMask or 2)
                        continue@loop
                    }
                    else -> throw (UnknownFieldException(index))
                }
            }
        }
        composite.endStructure(descriptor)
        // Missing values arrive as null, and the mask shows which were read; for example, reading
        // only the id gives mask 2.
        return Sent(bitMask, messageStatus, id)
    }

    override fun serialize(encoder: Encoder, value: Sent) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        MessageStatus.writeSelf(value, composite, descriptor)
        val id = value.id
        // An id of "SENT" is left out unless defaults are encoded, so decoding such output gives
        // mask 1 with a null id.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || id != "SENT") {
            composite.encodeStringElement(descriptor, 1, id)
        }
        composite.endStructure(descriptor)
    }
}
