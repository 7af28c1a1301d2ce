/*
 * Serializer for UpdateAppUserLocaleDto, which carries one required string, locale. serialize
 * writes it at index 0. deserialize reads it directly in sequential mode or scans indices
 * otherwise. It throws a missing-field error if locale never appeared.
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
internal object UpdateAppUserLocaleDtoSerializer : GeneratedSerializer<UpdateAppUserLocaleDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.conversationkit.android.internal.rest.model.UpdateAppUserLocaleDto",
        this, 1,
    ).apply {
        // The element is non-optional, so a body without locale fails to decode.
        addElement("locale", false)
    }

    override fun serialize(encoder: Encoder, value: UpdateAppUserLocaleDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.locale)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UpdateAppUserLocaleDto {
        val compositeInput = decoder.beginStructure(descriptor)
        return run {
            var locale: String? = null
            var bitMask0 = 0
            var readField = true
            var input: Int
            if (compositeInput.decodeSequentially()) {
                // Sequential decoders give index 0 first, so no index lookup is needed.
                locale = compositeInput.decodeStringElement(descriptor, 0)
                bitMask0 = 0x1
            } else {
                while (readField) {
                    // An index of -1 ends the loop. Any index other than 0 throws
                    // UnknownFieldException, because the descriptor has only one element.
                    input = compositeInput.decodeElementIndex(descriptor)
                    when (input) {
                        0 -> {
                            locale = compositeInput.decodeStringElement(descriptor, 0)
                            // A plain assignment is enough with a single bit.
                            bitMask0 = 0x1
                        }

                        -1 -> readField = false
                        else -> throw UnknownFieldException(input)
                    }
                }
            }
            // Input {} leaves the mask at 0, and 0 and 0x1 equals 0, so an exception names locale.
            if ((bitMask0 and 0x1) != 0x1) {
                throwMissingFieldException(bitMask0, 0x1, descriptor)
            }
            // The !! holds because reaching this point requires bit 0x1, which is set only after
            // locale is assigned.
            UpdateAppUserLocaleDto(
                locale = locale!!
            )
        }.also {
            // Closes the structure only after the object is built.
            compositeInput.endStructure(descriptor)
        }
    }

    /**
     * The single entry matches index 0, a non-null string.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer()
        )
}
