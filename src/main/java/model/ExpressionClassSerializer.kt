/*
 * Reads and writes ExpressionClass as a four-element structure: type, function, target and the
 * nested args list. Descriptor index, bitmask bit and lazySerializers slot must stay aligned for
 * each element. Decoding collects elements into nullable locals and records each one in a bitmask.
 * It then checks the mask before building the object. The args list is decoded with the Expression
 * serializer, so expressions can nest to any depth.
 */
package model

/**
 * Serializer for [ExpressionClass].
 */
internal object ExpressionClassSerializer: kotlinx.serialization.internal.GeneratedSerializer<ExpressionClass> {

    /**
     * Element order here fixes indices 0 to 3 used throughout this object. Index 3 must stay args,
     * because lazySerializers holds its serializer in slot 3.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("ExpressionClass", this, 4).apply {
            addElement("type", false)
            addElement("function", false)
            addElement("target", false)
            addElement("args", false)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Slot 3 holds a lazy ListSerializer of Expression that is created on its first .value.
        // The !! depends on that slot being non-null, and the other slots are null.
        val elementSerializers = ExpressionClass.lazySerializers
        return arrayOf(
            ExpressionTypeSerializer,
            ConditionOperatorSerializer,
            ExpressionTargetSerializer,
            elementSerializers[3]!!.value,
        )
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ExpressionClass {
        val elementSerializers = ExpressionClass.lazySerializers
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var _type: ActionType? = null
        var _function: ConditionOperator? = null
        var _target: ContextAttribute? = null
        var _args: List<Expression>? = null
        // Bit i is set once element i has been read.
        var seen = 0
        if (composite.decodeSequentially()) {
            // Each previous local is passed as the old value; on this single pass it is always
            // null.
            _type = composite.decodeSerializableElement(descriptor, 0, ExpressionTypeSerializer, _type)
            _function = composite.decodeSerializableElement(descriptor, 1, ConditionOperatorSerializer, _function)
            _target = composite.decodeSerializableElement(descriptor, 2, ExpressionTargetSerializer, _target)
            _args = composite.decodeSerializableElement(descriptor, 3, elementSerializers[3]!!.value, _args)
            // 15 is binary 1111, one bit for each of the four elements, all read in this branch.
            seen = 15
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                    // Elements 0, 1, 2 and 3 set bits 1, 2, 4 and 8 respectively. A repeated index
                    // just overwrites the local and sets the same bit again.
                    0 -> { _type = composite.decodeSerializableElement(descriptor, 0, ExpressionTypeSerializer, _type); seen = seen or 1 }
                    1 -> { _function = composite.decodeSerializableElement(descriptor, 1, ConditionOperatorSerializer, _function); seen = seen or 2 }
                    2 -> { _target = composite.decodeSerializableElement(descriptor, 2, ExpressionTargetSerializer, _target); seen = seen or 4 }
                    3 -> { _args = composite.decodeSerializableElement(descriptor, 3, elementSerializers[3]!!.value, _args); seen = seen or 8 }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: input with type, function and target but no args gives seen = 1+2+4 = 7. Since
        // 7 and 15 is 7, not 15, throwMissingFieldException reports the absent element.
        if ((seen and 15) != 15) {
            kotlinx.serialization.internal.throwMissingFieldException(seen, 15, descriptor)
        }
        // Once the mask equals 15, each local was assigned by a non-null serializer, so these !!
        // cannot throw.
        return ExpressionClass(
            type = _type!!,
            function = _function!!,
            target = _target!!,
            args = _args!!,
        )
    }

    /**
     * All four elements are written in index order, with no default skipping.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ExpressionClass) {
        val elementSerializers = ExpressionClass.lazySerializers
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ExpressionTypeSerializer, value.type)
        composite.encodeSerializableElement(descriptor, 1, ConditionOperatorSerializer, value.function)
        composite.encodeSerializableElement(descriptor, 2, ExpressionTargetSerializer, value.target)
        composite.encodeSerializableElement(descriptor, 3, elementSerializers[3]!!.value, value.args)
        composite.endStructure(descriptor)
    }
}
