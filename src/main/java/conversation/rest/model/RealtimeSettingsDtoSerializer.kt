/*
 * Serializer for RealtimeSettingsDto that maps its five properties to element indices 0 to 4. The
 * descriptor, childSerializers, serialize and deserialize all use that same order. Encoding writes
 * every field in index order. Decoding either reads the fields sequentially or loops over whatever
 * indices the format reports, recording each one in a bit mask. After the structure ends, any bit
 * left unset raises a missing-field error, so all five fields are required.
 */
package conversation.rest.model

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
object RealtimeSettingsDtoSerializer : GeneratedSerializer<RealtimeSettingsDto> {
    /**
     * Every element is added as non-optional, and the index order here must match the indices used
     * in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.RealtimeSettingsDto", this, 5)
            .apply {
                addElement("enabled", false)
                addElement("baseUrl", false)
                addElement("retryInterval", false)
                addElement("maxConnectionAttempts", false)
                addElement("connectionDelay", false)
            }

    /**
     * The order mirrors the descriptor elements, and one Int serializer instance is reused for the
     * three Int fields at indices 2 to 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        return arrayOf<KSerializer<*>>(
            Boolean.serializer(),
            String.serializer(),
            intSerializer,
            intSerializer,
            intSerializer,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: RealtimeSettingsDto,
    ) {
        encoder.beginStructure(descriptor).run {
            encodeBooleanElement(descriptor, 0, value.enabled)
            encodeStringElement(descriptor, 1, value.baseUrl)
            encodeIntElement(descriptor, 2, value.retryInterval)
            encodeIntElement(descriptor, 3, value.maxConnectionAttempts)
            encodeIntElement(descriptor, 4, value.connectionDelay)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): RealtimeSettingsDto =
        decoder.beginStructure(descriptor).run {
            // These are placeholder values. They reach the result only if the mask check below
            // passes, which requires every field to have been read.
            var enabled = false
            var baseUrl: String? = null
            var retryInterval = 0
            var maxConnectionAttempts = 0
            var connectionDelay = 0
            // Bit mask of the elements that were read
            var seen = 0

            // When the format promises all elements in declared order, each index is read directly
            // and the mask is set to 31 at once, which is binary 11111 with all five bits set.
            if (decodeSequentially()) {
                enabled = decodeBooleanElement(descriptor, 0)
                baseUrl = decodeStringElement(descriptor, 1)
                retryInterval = decodeIntElement(descriptor, 2)
                maxConnectionAttempts = decodeIntElement(descriptor, 3)
                connectionDelay = decodeIntElement(descriptor, 4)
                seen = 31
            } else {
                while (true) {
                    // Each index sets its own bit: 0 sets 1, 1 sets 2, 2 sets 4, 3 sets 8 and 4
                    // sets 0x10. A repeated key overwrites the earlier value and sets the same bit
                    // again.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            enabled = decodeBooleanElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            baseUrl = decodeStringElement(descriptor, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            retryInterval = decodeIntElement(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            maxConnectionAttempts = decodeIntElement(descriptor, 3)
                            seen = seen or 8
                        }
                        4 -> {
                            connectionDelay = decodeIntElement(descriptor, 4)
                            seen = seen or 0x10
                        }
                        // DECODE_DONE ends the loop once the input has no more elements. Any other
                        // index outside 0 to 4 throws UnknownFieldException instead of being
                        // skipped.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            endStructure(descriptor)

            // For example, if maxConnectionAttempts is absent, seen is 1+2+4+16 = 23. Since 23 and
            // 31 gives 23, not 31, the missing-field exception is thrown with the seen and
            // expected masks.
            if ((seen and 31) != 31) {
                throwMissingFieldException(seen, 31, descriptor)
            }

            // baseUrl!! cannot throw here, because bit 2 being set means baseUrl was decoded.
            RealtimeSettingsDto(
                enabled = enabled,
                baseUrl = baseUrl!!,
                retryInterval = retryInterval,
                maxConnectionAttempts = maxConnectionAttempts,
                connectionDelay = connectionDelay,
            )
        }
}
