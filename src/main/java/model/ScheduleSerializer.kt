/*
 * Reads and writes Schedule as a one-element structure whose only key is "frequency", decoded with
 * ScheduleFrequencySerializer into a SendFrequency. No bitmask is used: a local that is still null
 * after decoding means the key was absent.
 */
package model

/**
 * Serializer for [Schedule].
 */
internal object ScheduleSerializer: kotlinx.serialization.internal.GeneratedSerializer<Schedule> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.model.Schedule", this, 1).apply {
            addElement("frequency", false)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        ScheduleFrequencySerializer,
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Schedule {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // The null initial value doubles as the "not yet seen" marker, because the element
        // serializer yields a non-null SendFrequency.
        var _frequency: SendFrequency? = null
        // In sequential mode element 0 is read directly. Otherwise indices are read until
        // DECODE_DONE, and any index but 0 is rejected.
        if (composite.decodeSequentially()) {
            _frequency = composite.decodeSerializableElement(descriptor, 0, ScheduleFrequencySerializer, _frequency)
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> { _frequency = composite.decodeSerializableElement(descriptor, 0, ScheduleFrequencySerializer, _frequency) }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // If "frequency" never appeared, the elvis operator throws MissingFieldException naming
        // the key and the Schedule serial name.
        return Schedule(
            frequency = _frequency ?: throw kotlinx.serialization.MissingFieldException("frequency", descriptor.serialName),
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Schedule) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ScheduleFrequencySerializer, value.frequency)
        composite.endStructure(descriptor)
    }
}
