/*
 * Serializer for SendFieldSelectDto, whose two fields are required non-null strings. serialize
 * writes name, then label, as plain string elements. deserialize reads them in sequence or by
 * index lookup, setting bit 0x1 for name and 0x2 for label. It throws unless both bits are set
 * before it builds the object.
 */
package conversation.rest.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SendFieldSelectDtoSerializer : GeneratedSerializer<SendFieldSelectDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.conversationkit.android.internal.rest.model.SendFieldSelectDto",
        this, 2
    ).apply {
        addElement("name", false)
        addElement("label", false)
    }

    override fun serialize(encoder: Encoder, value: SendFieldSelectDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Both fields are non-nullable, so the plain string element calls are used rather than the
        // nullable path.
        compositeOutput.encodeStringElement(descriptor, 0, value.name)
        compositeOutput.encodeStringElement(descriptor, 1, value.label)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SendFieldSelectDto {
        val compositeInput = decoder.beginStructure(descriptor)
        return run {
            var name: String? = null
            var label: String? = null
            var bitMask0 = 0
            var readField = true
            var input: Int
            if (compositeInput.decodeSequentially()) {
                // In sequential mode the read order, name then label, must match the descriptor.
                name = compositeInput.decodeStringElement(descriptor, 0)
                label = compositeInput.decodeStringElement(descriptor, 1)
                bitMask0 = 0x3
            } else {
                while (readField) {
                    input = compositeInput.decodeElementIndex(descriptor)
                    when (input) {
                        0 -> {
                            // A repeated name key overwrites the earlier value, and the mask bit
                            // simply stays set.
                            name = compositeInput.decodeStringElement(descriptor, 0)
                            bitMask0 = bitMask0 or 0x1
                        }

                        1 -> {
                            label = compositeInput.decodeStringElement(descriptor, 1)
                            bitMask0 = bitMask0 or 0x2
                        }

                        -1 -> readField = false
                        else -> throw UnknownFieldException(input)
                    }
                }
            }
            // Input with only label gives mask 0x2, and 0x2 and 0x3 equals 0x2, not 0x3, so the
            // missing name is reported.
            if ((bitMask0 and 0x3) != 0x3) {
                throwMissingFieldException(bitMask0, 0x3, descriptor)
            }
            // The !! operators are reached only when both bits are set, and each bit is set only
            // after its variable is assigned.
            SendFieldSelectDto(
                name = name!!,
                label = label!!
            )
        }.also {
            compositeInput.endStructure(descriptor)
        }
    }

    /**
     * Index order is name then label, matching the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer()
        )
}
