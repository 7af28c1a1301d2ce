/*
 * Converts UpdatePushTokenDto to and from a two-element structure: pushNotificationToken at index
 * 0 and integrationId at index 1, both strings that may be null. Each key must appear in the input
 * even when its value is null. deserialize tracks which keys arrived in a two-bit mask and throws
 * a missing-field error unless both bits are set. serialize writes both elements, including nulls,
 * in the same index order.
 */
package conversation.rest.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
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
internal object UpdatePushTokenDtoSerializer : GeneratedSerializer<UpdatePushTokenDto> {
    /**
     * Both elements are added with optional = false, so their keys are required; a null value is
     * still accepted because nullability comes from the child serializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "zendesk.conversationkit.android.internal.rest.model.UpdatePushTokenDto",
            this,
            2
        ).apply {
            addElement("pushNotificationToken", false)
            addElement("integrationId", false)
        }

    /**
     * A nullable wrapper around one String serializer is used for each index, telling the format
     * that either element may carry null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): UpdatePushTokenDto {
        val composite = decoder.beginStructure(descriptor)
        var pushNotificationToken: String? = null
        var integrationId: String? = null
        var seen: Int
        // In sequential mode the format supplies both elements in order, so both bits are set at
        // once: 1 or 2 = 3.
        if (composite.decodeSequentially()) {
            pushNotificationToken = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            integrationId = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            seen = 3
        } else {
            // Bit 0 stands for pushNotificationToken and bit 1 for integrationId; an explicit null
            // still sets its bit, because presence of the key is what counts.
            seen = 0
            var reading = true
            while (reading) {
                // Any index beyond the two declared ones throws rather than being skipped.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        // The value read so far is passed as the previous value, so a repeated key
                        // is decoded again on top of it.
                        pushNotificationToken = composite.decodeNullableSerializableElement(
                            descriptor, 0, String.serializer(), pushNotificationToken
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        integrationId = composite.decodeNullableSerializableElement(
                            descriptor, 1, String.serializer(), integrationId
                        )
                        seen = seen or 2
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        composite.endStructure(descriptor)
        // Both fields are required, even though their values may be null
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Example: input with only pushNotificationToken leaves seen = 1, and 1 and 3 = 1 differs
        // from 3, so the check above throws; with both keys seen = 3, and the values pass through
        // unchanged, nulls included.
        return UpdatePushTokenDto(pushNotificationToken, integrationId)
    }

    override fun serialize(encoder: Encoder, value: UpdatePushTokenDto) {
        encoder.encodeStructure(descriptor) {
            // Both elements are encoded whether null or not, in the index order the decoder
            // expects.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.pushNotificationToken)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.integrationId)
        }
    }
}
