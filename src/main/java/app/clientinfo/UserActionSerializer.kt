/*
 * Converts a user action with three string elements and a nested value element between its class
 * and any kotlinx.serialization format. The nested element at index 3 goes through
 * ActionValueSerializer in both directions, while the strings use primitive string calls. Decoding
 * tracks a four-bit mask, one bit per element, and builds the object only when all four bits are
 * set after the structure closes.
 */
package app.clientinfo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UserActionSerializer : GeneratedSerializer<UserAction> {
    /**
     * Element 3 borrows ActionValueSerializer's descriptor, so the shape of value must match what
     * that serializer writes.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.analyticskit.android.model.UserAction") {
        element("category", String.serializer().descriptor)
        element("action", String.serializer().descriptor)
        element("label", String.serializer().descriptor)
        element("value", ActionValueSerializer.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), ActionValueSerializer)

    override fun deserialize(decoder: Decoder): UserAction = decoder.beginStructure(descriptor).run {
        var category: String? = null
        var action: String? = null
        var label: String? = null
        var value: ClientInfo? = null
        // Bits 1, 2, 4 and 8 mark category, action, label and value, so 15 means all four were
        // read.
        var seen = 0

        if (decodeSequentially()) { // sequential decoding protocol
            category = decodeStringElement(descriptor, 0)
            action = decodeStringElement(descriptor, 1)
            label = decodeStringElement(descriptor, 2)
            // null is passed as the previous value because nothing has been decoded yet.
            value = decodeSerializableElement(descriptor, 3, ActionValueSerializer, null)
            seen = 15
        } else {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        category = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        action = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        label = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // Passing the current value lets the decoder merge a repeated value
                        // element with the earlier result if it supports that.
                        value = decodeSerializableElement(descriptor, 3, ActionValueSerializer, value)
                        seen = seen or 8
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        endStructure(descriptor)
        // all four fields are required
        if ((seen and 15) != 15) {
            // For example, a missing label gives seen 11, and 11 and 15 is 11, so label is
            // reported missing.
            throwMissingFieldException(seen, 15, descriptor)
        }
        UserAction(category!!, action!!, label!!, value!!)
    }

    override fun serialize(encoder: Encoder, value: UserAction) = encoder.beginStructure(descriptor).run {
        encodeStringElement(descriptor, 0, value.category)
        encodeStringElement(descriptor, 1, value.action)
        encodeStringElement(descriptor, 2, value.label)
        // value is written through ActionValueSerializer, the same serializer deserialize reads it
        // with.
        encodeSerializableElement(descriptor, 3, ActionValueSerializer, value.value)
        endStructure(descriptor)
    }
}
