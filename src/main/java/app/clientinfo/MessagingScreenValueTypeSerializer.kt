/*
 * Converts a single-string analytics value, exitAction, to and from any kotlinx.serialization
 * format as element 0. Decoding reads the field in sequential mode or through an index loop, then
 * closes the structure. It demands the presence bit before constructing the object, and encoding
 * writes that element and closes the structure.
 */
package app.clientinfo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MessagingScreenValueTypeSerializer : GeneratedSerializer<MessagingScreenValueType> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.analyticskit.android.model.AnalyticsValueType.MessagingScreenValueType") {
        element<String>("exitAction")
    }

    /**
     * Lists one serializer per descriptor element in index order, here a single String serializer
     * for exitAction.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): MessagingScreenValueType = decoder.beginStructure(descriptor).run {
        var exitAction: String? = null
        var seen = 0

        // In sequential mode the format supplies the element, so the presence bit is set directly.
        if (decodeSequentially()) { // sequential decoding protocol
            exitAction = decodeStringElement(descriptor, 0)
            seen = 1
        } else {
            while (true) {
                // Any index other than 0 or DECODE_DONE throws, and a repeated 0 keeps the last
                // string.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        exitAction = decodeStringElement(descriptor, 0)
                        seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        endStructure(descriptor)
        // the field is required
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Reaching here means bit 1 was set right after a non-null assignment, so !! cannot fail.
        MessagingScreenValueType(exitAction!!)
    }

    override fun serialize(encoder: Encoder, value: MessagingScreenValueType) = encoder.beginStructure(descriptor).run {
        encodeStringElement(descriptor, 0, value.exitAction)
        endStructure(descriptor)
    }
}
