/*
 * Serializes SendMessageResponseDto as a structure with one required element, messages, a list
 * encoded through ListSerializer(MessageDto.serializer()). Deserialization accepts sequential or
 * indexed input and tracks presence in a bit mask. It raises a missing-field error before
 * construction if messages never arrived.
 */
package conversation.rest.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SendMessageResponseDtoSerializer : GeneratedSerializer<SendMessageResponseDto> {
  override val descriptor: SerialDescriptor

  /**
   * The order matches the element indices in the descriptor, and index 0 is the messages list.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      ListSerializer(MessageDto.serializer()),
  )

  override fun serialize(encoder: Encoder, `value`: SendMessageResponseDto) {
    val output = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0,
        ListSerializer(MessageDto.serializer()), value.messages)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): SendMessageResponseDto {
    val input = decoder.beginStructure(descriptor)
    var messages: List<MessageDto>? = null
    var bitMask0 = 0
    // In sequential mode the decoder guarantees element order, so the single element is read
    // directly and its bit is set up front.
    if (input.decodeSequentially()) {
        bitMask0 = 0x1
        messages = input.decodeSerializableElement(descriptor, 0,
            ListSerializer(MessageDto.serializer()), messages)
    } else {
    loop@ while (true) {
      when(val i = input.decodeElementIndex(descriptor)) {
        // no more elements to read
        -1 -> break@loop
        0 -> {
          messages = input.decodeSerializableElement(descriptor, 0,
              ListSerializer(MessageDto.serializer()), messages)
          // Bit 0x1 records that messages was seen; the mask is checked below, so presence does
          // not depend on the value being non-null.
          bitMask0 = bitMask0 or 0x1
        }
        else -> throw UnknownFieldException(i)
      }
    }
    }
    input.endStructure(descriptor)
    // Throws unless bit 0x1 is set. For example, an input object with no messages key leaves
    // bitMask0 at 0 and fails here.
    if ((bitMask0 and 0x1) != 0x1) throwMissingFieldException(bitMask0, 0x1, descriptor)
    // The non-null assertion only runs once the mask check has passed, which means messages was
    // decoded.
    return SendMessageResponseDto(
      messages = messages!!
    )
  }

  init {
    val serialDesc = PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.SendMessageResponseDto", this, 1)
    serialDesc.addElement("messages", false)
    this.descriptor = serialDesc
  }
}
