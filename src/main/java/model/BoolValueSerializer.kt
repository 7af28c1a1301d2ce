/*
 * Converts BoolValue to and from a one-element structure whose only key is "value". Decoding
 * handles both sequential and index-driven formats and rejects any other index. A missing key is
 * an error rather than a silent false. Encoding writes the single element every time.
 */
package model

import kotlinx.serialization.builtins.serializer

/**
 * Serializer for [BoolValue].
 */
internal object BoolValueSerializer: kotlinx.serialization.internal.GeneratedSerializer<BoolValue> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("BoolValue", this, 1).apply {
            addElement("value", false)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        Boolean.serializer(),
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): BoolValue {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var _value: Boolean = false
        // _value starts as false, so this flag is the only way to tell an absent key from an
        // explicit false.
        var _seen = false
        // Sequential mode means the format guarantees element 0 comes next. Otherwise indices are
        // read until DECODE_DONE, and any index other than 0 throws UnknownFieldException.
        if (composite.decodeSequentially()) {
            _value = composite.decodeBooleanElement(descriptor, 0)
            _seen = true
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {  _value = composite.decodeBooleanElement(descriptor, 0); _seen = true }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // This runs after endStructure. Input with no "value" key throws MissingFieldException,
        // naming "value" and the serial name "BoolValue".
        if (!_seen) throw kotlinx.serialization.MissingFieldException("value", descriptor.serialName)
        return BoolValue(
            value = _value,
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: BoolValue) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.value)
        composite.endStructure(descriptor)
    }
}
