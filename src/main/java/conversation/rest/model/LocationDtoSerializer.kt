/*
 * Serializer for LocationDto, whose two fields, name and address, are nullable strings. serialize
 * writes both in index order. deserialize reads them either in sequence or by index lookup,
 * records each field it sees in a bit mask, and rejects input that lacks either one. Element names
 * and their order in the descriptor must match the indices used in both methods and in
 * childSerializers.
 */
package conversation.rest.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object LocationDtoSerializer : GeneratedSerializer<LocationDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.conversationkit.android.internal.rest.model.LocationDto",
        this, 2
    ).apply {
        // Both elements are declared non-optional, so a key set to null is accepted but an absent
        // key is not.
        addElement("name", false)
        addElement("address", false)
    }

    override fun serialize(encoder: Encoder, value: LocationDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Writes name at index 0 through the nullable path, so a null value is still handed to the
        // encoder.
        compositeOutput.encodeNullableSerializableElement(
            descriptor, 0, String.serializer(),
            value.name
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor, 1,
            String.serializer(), value.address
        )
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LocationDto {
        val compositeInput = decoder.beginStructure(descriptor)
        return run {
            var name: String? = null
            var address: String? = null
            var bitMask0 = 0
            var readField = true
            var input: Int
            // In sequential mode the decoder gives elements in descriptor order, so both are read
            // directly and the mask is set to 0x3 without checks.
            if (compositeInput.decodeSequentially()) {
                name = compositeInput.decodeNullableSerializableElement(
                    descriptor, 0,
                    String.serializer(), null
                )
                address = compositeInput.decodeNullableSerializableElement(
                    descriptor, 1,
                    String.serializer(), null
                )
                bitMask0 = 0x3
            } else {
                while (readField) {
                    // Returns the index of the next field present in the input, or -1 when no
                    // fields are left.
                    input = compositeInput.decodeElementIndex(descriptor)
                    when (input) {
                        0 -> {
                            name = compositeInput.decodeNullableSerializableElement(
                                descriptor, 0,
                                String.serializer(), name
                            )
                            // Bit 0x1 marks name as seen and bit 0x2 marks address. For example,
                            // input with only name leaves the mask at 0x1.
                            bitMask0 = bitMask0 or 0x1
                        }

                        1 -> {
                            address = compositeInput.decodeNullableSerializableElement(
                                descriptor, 1,
                                String.serializer(), address
                            )
                            bitMask0 = bitMask0 or 0x2
                        }

                        -1 -> readField = false
                        else -> throw UnknownFieldException(input)
                    }
                }
            }
            // Only a mask holding both bits (0x3) passes. With mask 0x1, 0x1 and 0x3 gives 0x1, so
            // throwMissingFieldException reports address.
            if ((bitMask0 and 0x3) != 0x3) {
                throwMissingFieldException(bitMask0, 0x3, descriptor)
            }
            LocationDto(
                name = name,
                address = address
            )
        }.also {
            // Runs only after the object is built, so an exception above skips closing the
            // structure.
            compositeInput.endStructure(descriptor)
        }
    }

    /**
     * Order must match descriptor indices 0 and 1, and both entries are nullable to match the
     * fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable
        )
}
