/*
 * Converts SurvivingAppUserDto to and from a structure with two required string elements, "_id"
 * and "userId". The descriptor, childSerializers and both directions use index 0 for the id and
 * index 1 for userId. Decoding accepts sequential or indexed input and rejects input that lacks
 * either element.
 */
package conversation.rest.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [SurvivingAppUserDto], read from the `_id` and `userId` elements.
 */
internal object SurvivingAppUserDtoSerializer : GeneratedSerializer<SurvivingAppUserDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.SurvivingAppUserDTO", this, 2).apply {
            addElement("_id", false)
            addElement("userId", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): SurvivingAppUserDto {
        val dec = decoder.beginStructure(descriptor)
        // No mask is kept here. A missing _id or userId is reported as a missing-field error
        // after the structure ends.
        var id: String? = null
        var userId: String? = null
        var index: Int
        var decoding: Boolean = true
        // Sequential mode reads index 0 and then index 1.
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(descriptor, 0)
            userId = dec.decodeStringElement(descriptor, 1)
        } else {
            // Loops until decodeElementIndex returns -1. A duplicate key overwrites the earlier
            // value, and any other index throws UnknownFieldException.
            while (decoding) {
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        decoding = false
                    }
                    0 -> {
                        id = dec.decodeStringElement(descriptor, 0)
                    }
                    1 -> {
                        userId = dec.decodeStringElement(descriptor, 1)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        if (id == null || userId == null) {
            // Presence is derived from the nulls: id sets bit 1 and userId sets bit 2, checked
            // against 3. With only userId present the mask is 2, so _id is reported as missing.
            throwMissingFieldException((if (id != null) 1 else 0) or (if (userId != null) 2 else 0), 3, descriptor)
        }
        return SurvivingAppUserDto(id = id!!, userId = userId!!)
    }

    override fun serialize(encoder: Encoder, value: SurvivingAppUserDto) {
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        // Both elements are written every time, with the id under "_id".
        enc.encodeStringElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.userId)
        enc.endStructure(descriptor)
    }
}
