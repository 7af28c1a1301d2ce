/*
 * Maps AttachmentsRulesDto to a structure whose one required boolean element uses the snake_case
 * key multi_attachments, while the Kotlin property is multiAttachments. Reading goes through
 * either the sequential path or an index loop. Both set bit 1 of a seen mask, which is checked
 * after endStructure. Writing emits the single element.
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
internal object AttachmentsRulesDtoSerializer :
    GeneratedSerializer<AttachmentsRulesDto> {
    /**
     * The element name here is the wire key, so renaming it changes which input key is accepted
     * and what is written.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "zendesk.android.settings.internal.model.AttachmentsRulesDto",
            this,
            1,
        ).also {
            it.addElement("multi_attachments", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): AttachmentsRulesDto {
        val dec = decoder.beginStructure(descriptor)
        var multiAttachments = false
        // Bit mask of the elements that were read
        var seen = 0
        // Taken only when the decoder reports it will deliver every element in declared order, so
        // index 0 is read directly with no lookup.
        if (dec.decodeSequentially()) {
            multiAttachments = dec.decodeBooleanElement(descriptor, 0)
            seen = 1
        } else {
            var loop = true
            while (loop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        multiAttachments = dec.decodeBooleanElement(descriptor, 0)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // A document without the key leaves seen = 0, so this throws instead of returning false.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return AttachmentsRulesDto(multiAttachments)
    }

    override fun serialize(
        encoder: Encoder,
        value: AttachmentsRulesDto,
    ) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeBooleanElement(descriptor, 0, value.multiAttachments)
        enc.endStructure(descriptor)
    }
}
