/*
 * Converts AnalyticsEventDto to and from any kotlinx.serialization format as a structure of eight
 * required elements: seven strings followed by a nested user action handled by
 * UserActionDtoSerializer. The descriptor fixes each element's name and index, and serialize and
 * deserialize both depend on that index order, so all three must change together. Deserialize
 * gathers values into nullable locals plus a bit mask, then hands both to AnalyticsEventDto's
 * secondary constructor, which throws if any element is missing.
 */
package serializers2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object AnalyticsEventDtoSerializer : GeneratedSerializer<AnalyticsEventDto> {
    /**
     * Indexes follow declaration order, buid 0 through userAction 7; the serial name
     * accept_language differs from the property acceptLanguage, so encoded data uses the
     * underscored key.
     */
    public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.analyticskit.android.internal.model.AnalyticsEventDto") {
        element("buid", String.serializer().descriptor, isOptional = false)
        element("suid", String.serializer().descriptor, isOptional = false)
        element("uuid", String.serializer().descriptor, isOptional = false)
        element("version", String.serializer().descriptor, isOptional = false)
        element("channel", String.serializer().descriptor, isOptional = false)
        element("timestamp", String.serializer().descriptor, isOptional = false)
        element("accept_language", String.serializer().descriptor, isOptional = false)
        element("userAction", UserActionDtoSerializer.descriptor, isOptional = false)
    }

    /**
     * Returns one serializer per descriptor element, in the same index order as the descriptor.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            UserActionDtoSerializer,
        )

    /**
     * Writes every element in index order with no skipping, since none is optional or has a
     * default.
     */
    public override fun serialize(encoder: Encoder, `value`: AnalyticsEventDto) {
        val serialDesc: SerialDescriptor = descriptor
        // beginStructure must be matched by endStructure on the same descriptor; the format uses
        // the pair to open and close the object.
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.buid)
        output.encodeStringElement(serialDesc, 1, value.suid)
        output.encodeStringElement(serialDesc, 2, value.uuid)
        output.encodeStringElement(serialDesc, 3, value.version)
        output.encodeStringElement(serialDesc, 4, value.channel)
        output.encodeStringElement(serialDesc, 5, value.timestamp)
        output.encodeStringElement(serialDesc, 6, value.acceptLanguage)
        // The nested user action is written through its own serializer as a sub-structure at index
        // 7.
        output.encodeSerializableElement(serialDesc, 7, UserActionDtoSerializer, value.userAction)
        output.endStructure(serialDesc)
    }

    /**
     * Returns only if all eight elements were read; otherwise the constructor called at the end
     * throws a missing-field exception.
     */
    public override fun deserialize(decoder: Decoder): AnalyticsEventDto {
        val serialDesc: SerialDescriptor = descriptor
        // Bit i is set once element i has been read.
        var bitField0: Int = 0
        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        var buid: String? = null
        var suid: String? = null
        var uuid: String? = null
        var version: String? = null
        var channel: String? = null
        var timestamp: String? = null
        var acceptLanguage: String? = null
        var userAction: UserActionDto? = null
        // When decodeSequentially is true, the format delivers every element in exact index order,
        // so each is read directly without asking for an index.
        if (input.decodeSequentially()) {
            buid = input.decodeStringElement(serialDesc, 0)
            bitField0 = bitField0 or 0b1
            suid = input.decodeStringElement(serialDesc, 1)
            bitField0 = bitField0 or 0b10
            uuid = input.decodeStringElement(serialDesc, 2)
            bitField0 = bitField0 or 0b100
            version = input.decodeStringElement(serialDesc, 3)
            bitField0 = bitField0 or 0b1000
            channel = input.decodeStringElement(serialDesc, 4)
            bitField0 = bitField0 or 0b10000
            timestamp = input.decodeStringElement(serialDesc, 5)
            bitField0 = bitField0 or 0b100000
            acceptLanguage = input.decodeStringElement(serialDesc, 6)
            bitField0 = bitField0 or 0b1000000
            // Null is the previous value because nothing has been read yet on this path.
            userAction = input.decodeSerializableElement(serialDesc, 7, UserActionDtoSerializer, null)
            bitField0 = bitField0 or 0b10000000
        } else {
            // Otherwise the format reports which element comes next, in any order, until it
            // returns -1 (CompositeDecoder.DECODE_DONE).
            var reading: Boolean = true
            while (reading) {
                val index = input.decodeElementIndex(serialDesc)
                // Any index outside -1..7 throws UnknownFieldException.
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        buid = input.decodeStringElement(serialDesc, 0)
                        bitField0 = bitField0 or 0b1
                        continue
                    }
                    1 -> {
                        suid = input.decodeStringElement(serialDesc, 1)
                        bitField0 = bitField0 or 0b10
                        continue
                    }
                    2 -> {
                        uuid = input.decodeStringElement(serialDesc, 2)
                        bitField0 = bitField0 or 0b100
                        continue
                    }
                    3 -> {
                        version = input.decodeStringElement(serialDesc, 3)
                        bitField0 = bitField0 or 0b1000
                        continue
                    }
                    4 -> {
                        channel = input.decodeStringElement(serialDesc, 4)
                        bitField0 = bitField0 or 0b10000
                        continue
                    }
                    5 -> {
                        timestamp = input.decodeStringElement(serialDesc, 5)
                        bitField0 = bitField0 or 0b100000
                        continue
                    }
                    6 -> {
                        acceptLanguage = input.decodeStringElement(serialDesc, 6)
                        bitField0 = bitField0 or 0b1000000
                        continue
                    }
                    7 -> {
                        // If index 7 arrives twice, the earlier UserActionDto is handed to the
                        // decoder as the previous value, while a repeated string element is just
                        // overwritten by the later one.
                        userAction = input.decodeSerializableElement(serialDesc, 7, UserActionDtoSerializer, userAction)
                        bitField0 = bitField0 or 0b10000000
                        continue
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before construction, so a missing element is reported only after
        // the whole input for this object has been consumed.
        input.endStructure(serialDesc)
        // Example: if accept_language is absent, bitField0 ends as 0b10111111 (191), which fails
        // the constructor's 0xff check.
        return AnalyticsEventDto(
            seen1 = bitField0,
            buid = buid,
            suid = suid,
            uuid = uuid,
            version = version,
            channel = channel,
            timestamp = timestamp,
            acceptLanguage = acceptLanguage,
            userAction = userAction
        )
    }
}
