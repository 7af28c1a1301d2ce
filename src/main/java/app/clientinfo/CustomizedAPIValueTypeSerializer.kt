/*
 * Converts a single-string analytics value, elementChanged, to and from any kotlinx.serialization
 * format as element 0. Decoding fills the field either directly in sequential mode or through an
 * index loop, then closes the structure. It requires the presence bit before building the object,
 * and encoding writes the one element and closes.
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
object CustomizedAPIValueTypeSerializer : GeneratedSerializer<CustomizedAPIValueType> {
    /**
     * The serial name and the single element define index 0, which both directions use.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.analyticskit.android.model.AnalyticsValueType.CustomizedAPIValueType") {
        element<String>("elementChanged")
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): CustomizedAPIValueType = decoder.beginStructure(descriptor).run {
        var elementChanged: String? = null
        var seen = 0

        // In sequential mode the format supplies the element, so the bit is set without a loop.
        if (decodeSequentially()) { // sequential decoding protocol
            elementChanged = decodeStringElement(descriptor, 0)
            seen = 1
        } else {
            while (true) {
                // Any index other than 0 or DECODE_DONE throws, and a repeated 0 keeps the last
                // string.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        elementChanged = decodeStringElement(descriptor, 0)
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
            // For example, an empty structure leaves seen at 0, so elementChanged is reported
            // missing.
            throwMissingFieldException(seen, 1, descriptor)
        }
        CustomizedAPIValueType(elementChanged!!)
    }

    override fun serialize(encoder: Encoder, value: CustomizedAPIValueType) = encoder.beginStructure(descriptor).run {
        encodeStringElement(descriptor, 0, value.elementChanged)
        endStructure(descriptor)
    }
}
