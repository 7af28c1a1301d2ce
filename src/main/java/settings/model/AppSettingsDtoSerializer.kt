/*
 * Converts AppSettingsDto to and from a structure with a single required boolean element,
 * multiConvoEnabled. deserialize reads that element in one sequential pass when the decoder allows
 * it, and by element index otherwise. It then checks a bit mask, so a missing key fails instead of
 * defaulting to false. serialize writes the element inside one structure.
 */
package settings.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object AppSettingsDtoSerializer :
    GeneratedSerializer<AppSettingsDto> {
    /**
     * Declares one element; its name is the key matched in input and written on output, and
     * isOptional = false makes it required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "zendesk.android.settings.internal.model.AppSettingsDto",
            this,
            1,
        ).also {
            it.addElement("multiConvoEnabled", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): AppSettingsDto {
        val dec = decoder.beginStructure(descriptor)
        var multiConvoEnabled = false
        // Bit mask of the elements that were read
        var seen = 0
        if (dec.decodeSequentially()) {
            multiConvoEnabled = dec.decodeBooleanElement(descriptor, 0)
            seen = 1
        } else {
            var loop = true
            while (loop) {
                // Indexes arrive in input order, so a repeated key overwrites the earlier value,
                // and any index other than 0 throws.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        multiConvoEnabled = dec.decodeBooleanElement(descriptor, 0)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // Example: an empty object ends the loop at DECODE_DONE with seen = 0, and 0 and 1 is 0,
        // not 1, so this throws.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return AppSettingsDto(multiConvoEnabled)
    }

    override fun serialize(
        encoder: Encoder,
        value: AppSettingsDto,
    ) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeBooleanElement(descriptor, 0, value.multiConvoEnabled)
        enc.endStructure(descriptor)
    }
}
