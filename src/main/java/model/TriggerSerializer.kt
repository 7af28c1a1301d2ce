/*
 * Reads and writes Trigger with a required type and an optional, nullable duration. Decoding marks
 * each element in a bitmask but checks only the type bit, so a missing duration keeps its null
 * default. Encoding may omit duration entirely, depending on its value and the format's default
 * policy.
 */
package model

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Serializer for [Trigger].
 */
internal object TriggerSerializer: kotlinx.serialization.internal.GeneratedSerializer<Trigger> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.model.Trigger", this, 2).apply {
            addElement("type", false)
            // The true flag marks duration as optional in the descriptor, which matches its
            // default value.
            addElement("duration", true)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        TriggerTypeSerializer,
        Int.serializer().nullable,
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Trigger {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var _type: TriggerEvent? = null
        var _duration: Int? = null
        // Bit i is set once element i has been read.
        var seen = 0
        // In sequential mode both elements are read, so seen becomes 3, binary 11. Duration goes
        // through the nullable decode, so an explicit null is accepted.
        if (composite.decodeSequentially()) {
            _type = composite.decodeSerializableElement(descriptor, 0, TriggerTypeSerializer, _type)
            _duration = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), _duration)
            seen = 3
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> { _type = composite.decodeSerializableElement(descriptor, 0, TriggerTypeSerializer, _type); seen = seen or 1 }
                    // An explicit null for duration still sets bit 2, but only bit 1 is checked
                    // below.
                    1 -> { _duration = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), _duration); seen = seen or 2 }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only duration gives seen = 2, and 2 and 1 is 0, so it throws. Input
        // with only type gives seen = 1, which passes with duration null.
        if ((seen and 1) != 1) {
            kotlinx.serialization.internal.throwMissingFieldException(seen, 1, descriptor)
        }
        return Trigger(
            type = _type!!,
            duration = _duration,
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Trigger) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, TriggerTypeSerializer, value.type)
        // If duration is null and the format declines to encode defaults, the key is left out.
        // Decoding then restores it as null, so the round trip keeps the value.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.duration != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.duration)
        }
        composite.endStructure(descriptor)
    }
}
