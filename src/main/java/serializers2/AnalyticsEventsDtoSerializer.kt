/*
 * Converts AnalyticsEventsDto, a wrapper around a list of events, to and from a structure whose
 * single required element is events at index 0. The list serializer is not built here but read
 * from the lazy slot in AnalyticsEventsDto's companion, so descriptor, childSerializers, serialize
 * and deserialize all use that one instance. Deserialize collects the list and a one-bit mask and
 * leaves the missing-field check to AnalyticsEventsDto's secondary constructor.
 */
package serializers2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object AnalyticsEventsDtoSerializer : GeneratedSerializer<AnalyticsEventsDto> {
    public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("zendesk.analyticskit.android.internal.model.AnalyticsEventsDto") {
        // Reading the lazy value here creates the list serializer, and with it
        // AnalyticsEventDto.serializer(), when this descriptor is initialized.
        element("events", AnalyticsEventsDto.lazySerializers[0].value.descriptor, isOptional = false)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            AnalyticsEventsDto.lazySerializers[0].value,
        )

    public override fun serialize(encoder: Encoder, `value`: AnalyticsEventsDto) {
        val serialDesc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        val lazySerializers = AnalyticsEventsDto.lazySerializers
        output.encodeSerializableElement(serialDesc, 0, lazySerializers[0].value, value.events)
        output.endStructure(serialDesc)
    }

    public override fun deserialize(decoder: Decoder): AnalyticsEventsDto {
        val serialDesc: SerialDescriptor = descriptor
        // Bit 0 is set once the events element has been read.
        var bitField0: Int = 0
        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        val lazySerializers = AnalyticsEventsDto.lazySerializers
        var events: List<AnalyticsEventDto>? = null
        if (input.decodeSequentially()) {
            // In sequential mode the single element is read without an index lookup.
            events = input.decodeSerializableElement(serialDesc, 0, lazySerializers[0].value, null)
            bitField0 = bitField0 or 0b1
        } else {
            var reading: Boolean = true
            while (reading) {
                val index = input.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        // A repeated events key passes the list read earlier to the list
                        // serializer as the previous value.
                        events = input.decodeSerializableElement(serialDesc, 0, lazySerializers[0].value, events)
                        bitField0 = bitField0 or 0b1
                        continue
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // If events never appeared, bitField0 stays 0 and the constructor throws a missing-field
        // exception.
        return AnalyticsEventsDto(
            seen1 = bitField0,
            events = events
        )
    }
}
