/*
 * Converts WaitTimeData to and from a four-element structure: two queue-position ints, an optional
 * ResponseTime and a boolean flag. The snake_case element names are tied to the camelCase
 * properties only by index. Serialize, deserialize and childSerializers must all keep that index
 * order. Deserialize starts from local defaults, overwrites each element it reads, and passes a
 * mask of the read elements as the first argument to the WaitTimeData constructor.
 */
package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object WaitTimeDataSerializer : GeneratedSerializer<WaitTimeData> {
    /**
     * The count 4 must equal the four addElement calls below. Index 2, response_time, is the only
     * nullable element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.conversationkit.android.model.WaitTimeData", this, 4
    ).also {
        it.addElement("queue_position")
        it.addElement("lowest_queue_position")
        it.addElement("response_time")
        it.addElement("is_initial_routing")
    }

    override fun serialize(encoder: Encoder, value: WaitTimeData) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.queuePosition)
            encodeIntElement(descriptor, 1, value.lowestQueuePosition)
            // A null responseTimeDto goes through the nullable encoding path instead of being
            // passed to ResponseTimeSerializer.
            encodeNullableSerializableElement(descriptor, 2, ResponseTimeSerializer, value.responseTimeDto)
            encodeBooleanElement(descriptor, 3, value.isInitialRouting)
        }
    }

    override fun deserialize(decoder: Decoder): WaitTimeData {
        // These defaults reach the constructor for any element the input lacks. Only the mask
        // tells a missing queue_position apart from one that was read as 0.
        var queuePosition: Int = 0
        var lowestQueuePosition: Int = 0
        var responseTimeDto: ResponseTime? = null
        var isInitialRouting: Boolean = false
        // Bit n is set once element n has been read
        var bitMask = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                queuePosition = decodeIntElement(descriptor, 0)
                lowestQueuePosition = decodeIntElement(descriptor, 1)
                responseTimeDto = decodeNullableSerializableElement(descriptor, 2, ResponseTimeSerializer, null)
                isInitialRouting = decodeBooleanElement(descriptor, 3)
                // 15 is binary 1111, which marks all four elements as read in descriptor order.
                bitMask = 15
            } else {
                loop@while (true) {

                    // Keys may come in any order or be absent, and each index that is read ORs in
                    // its own bit.
                    val elementIndex = decodeElementIndex(descriptor)
                    when (elementIndex) {
                        0 -> {
                            queuePosition = decodeIntElement(descriptor, 0)
                            bitMask = bitMask or 0x00000001
                        }
                        1 -> {
                            lowestQueuePosition = decodeIntElement(descriptor, 1)
                            bitMask = bitMask or 2
                        }
                        2 -> {
                            // The current value is passed as the previous value, so a repeated
                            // response_time key is decoded with the earlier value available.
                            responseTimeDto = decodeNullableSerializableElement(descriptor, 2, ResponseTimeSerializer, responseTimeDto)
                            bitMask = bitMask or 4
                        }
                        3 -> {
                            isInitialRouting = decodeBooleanElement(descriptor, 3)
                            bitMask = bitMask or 8
                        }
                        // DECODE_DONE ends the loop, and any index outside 0 to 3 raises
                        // SerializationException.
                        CompositeDecoder.DECODE_DONE -> break@loop

                        else -> throw SerializationException("An unknown field for index $elementIndex")
                    }
                }
            }
        }
        // The mask comes first here, unlike in the descriptor order. For example, input with only
        // queue_position 3 and is_initial_routing true gives mask 1 or 8 = 9. In that case
        // lowestQueuePosition stays 0 and responseTimeDto stays null.
        return WaitTimeData(bitMask, queuePosition, lowestQueuePosition, responseTimeDto, isInitialRouting)
    }

    /**
     * Slot 2 uses ResponseTimeSerializer.nullable to match the nullable element. The other slots
     * follow the same descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Int.serializer(), Int.serializer(), ResponseTimeSerializer.nullable, Boolean.serializer())
}
