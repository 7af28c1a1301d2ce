/*
 * Converts PostbackDto to and from a structure with a single required string element, "actionId",
 * at index 0. deserialize opens the structure and reads the element either in one sequential step
 * or in an index-driven loop, noting its arrival in bit 0 of a mask. Once the structure is closed,
 * it throws a missing-field error unless that bit is set; serialize writes actionId back at index
 * 0.
 */
package conversation.rest.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object PostbackDtoSerializer : GeneratedSerializer<PostbackDto> {
    /**
     * actionId is declared non-optional, and that flag matches the required-field check in
     * deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "zendesk.conversationkit.android.internal.rest.model.PostbackDto",
            this,
            1
        ).apply {
            addElement("actionId", false)
        }

    /**
     * One entry per element in index order; actionId is a non-null String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): PostbackDto {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var actionId: String? = null
        if (composite.decodeSequentially()) {
            actionId = composite.decodeStringElement(descriptor, 0)
            seen = 1
        } else {
            var reading = true
            // Runs until DECODE_DONE; an unknown index throws, and a repeated actionId overwrites
            // the earlier value.
            while (reading) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        actionId = composite.decodeStringElement(descriptor, 0)
                        seen = 1
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        composite.endStructure(descriptor)
        // actionId is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // Example: input without actionId leaves seen = 0, and 0 and 1 = 0, so the check above
        // throws; reaching here means bit 0 was set together with actionId.
        return PostbackDto(actionId!!)
    }

    override fun serialize(encoder: Encoder, value: PostbackDto) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.actionId)
        }
    }
}
