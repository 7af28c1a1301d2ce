/*
 * Converts a launchType/size pair between its class and any kotlinx.serialization format as two
 * string elements, 0 and 1. Decoding reads the fields either in fixed order or by the indices the
 * decoder reports, then closes the structure. It then checks a bitmask, so both fields must be
 * present before the object is built.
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
object ConversationExtensionValueTypeSerializer : GeneratedSerializer<ConversationExtensionValueType> {
    /**
     * Element order here fixes the indices used by every method below, so changing it alone would
     * mismatch fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.analyticskit.android.model.AnalyticsValueType.ConversationExtensionValueType") {
        element<String>("launchType")
        element<String>("size")
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ConversationExtensionValueType = decoder.beginStructure(descriptor).run {
        var launchType: String? = null
        var size: String? = null
        // Bit 1 marks launchType and bit 2 marks size, so 3 means both were read.
        var seen = 0

        if (decodeSequentially()) { // sequential decoding protocol
            launchType = decodeStringElement(descriptor, 0)
            size = decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            while (true) {
                // A repeated index overwrites the earlier value, and any index other than 0, 1 or
                // DECODE_DONE throws.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        launchType = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        size = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        endStructure(descriptor)
        // both fields are required
        if ((seen and 3) != 3) {
            // For example, input holding only launchType leaves seen at 1, and 1 and 3 is 1, so
            // size is reported missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The check above guarantees both fields were assigned, so neither !! can fail.
        ConversationExtensionValueType(launchType!!, size!!)
    }

    override fun serialize(encoder: Encoder, value: ConversationExtensionValueType) = encoder.beginStructure(descriptor).run {
        encodeStringElement(descriptor, 0, value.launchType)
        encodeStringElement(descriptor, 1, value.size)
        endStructure(descriptor)
    }
}
