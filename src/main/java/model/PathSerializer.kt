/*
 * Reads and writes Path as a three-element structure of two strings and a Condition. The
 * descriptor's serial name and keys repeat those declared on Path. Decoding fills nullable locals
 * and marks each element in a bitmask. All three elements are required before the object is built.
 * Encoding writes the elements in index order.
 */
package model

import kotlinx.serialization.builtins.serializer

/**
 * Serializer for [Path].
 */
internal object PathSerializer: kotlinx.serialization.internal.GeneratedSerializer<Path> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.model.Path", this, 3).apply {
            addElement("path_id", false)
            addElement("zrl_version", false)
            addElement("condition", false)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        ConditionSerializer,
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Path {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var _pathId: String? = null
        var _zrlVersion: String? = null
        var _condition: Condition? = null
        // Bit i is set once element i has been read.
        var seen = 0
        // In sequential mode all three elements arrive in order, so seen is set to 7, binary 111,
        // at once.
        if (composite.decodeSequentially()) {
            _pathId = composite.decodeStringElement(descriptor, 0)
            _zrlVersion = composite.decodeStringElement(descriptor, 1)
            _condition = composite.decodeSerializableElement(descriptor, 2, ConditionSerializer, _condition)
            seen = 7
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    // Bits 1, 2 and 4 mark path_id, zrl_version and condition. An unrecognized
                    // index throws UnknownFieldException.
                    0 -> { _pathId = composite.decodeStringElement(descriptor, 0); seen = seen or 1 }
                    1 -> { _zrlVersion = composite.decodeStringElement(descriptor, 1); seen = seen or 2 }
                    2 -> { _condition = composite.decodeSerializableElement(descriptor, 2, ConditionSerializer, _condition); seen = seen or 4 }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: input with path_id and condition but no zrl_version gives seen = 5. Since 5 and
        // 7 is 5, not 7, the missing-field exception names the absent key.
        if ((seen and 7) != 7) {
            kotlinx.serialization.internal.throwMissingFieldException(seen, 7, descriptor)
        }
        // Reaching here means all three bits were set, so each local holds a decoded value.
        return Path(
            pathId = _pathId!!,
            zrlVersion = _zrlVersion!!,
            condition = _condition!!,
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Path) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.pathId)
        composite.encodeStringElement(descriptor, 1, value.zrlVersion)
        composite.encodeSerializableElement(descriptor, 2, ConditionSerializer, value.condition)
        composite.endStructure(descriptor)
    }
}
