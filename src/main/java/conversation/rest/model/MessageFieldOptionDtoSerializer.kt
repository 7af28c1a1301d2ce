/*
 * Converts a MessageFieldOptionDto, a pair of required strings name and label, to and from a
 * structured format with kotlinx.serialization. Deserialize reads the two elements by descriptor
 * index and records each in a two-bit mask. It reads them either in fixed order or in whatever
 * order the decoder reports. Serialize writes name, then label.
 */
package conversation.rest.model

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MessageFieldOptionDtoSerializer : GeneratedSerializer<MessageFieldOptionDto> {
  /**
   * Both elements are required, so an option missing either key fails to decode.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.MessageFieldOptionDto", this, 2).apply {
      addElement("name", false)
      addElement("label", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer()
  )

  override fun deserialize(decoder: Decoder): MessageFieldOptionDto {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)

    // Bit mask of the elements that were read
    var seen = 0

    var name = null as String?
    var label = null as String?

    if (compositeDecoder.decodeSequentially()) {
      name = compositeDecoder.decodeStringElement(descriptor, 0)
      label = compositeDecoder.decodeStringElement(descriptor, 1)
      seen = 3
    } else {
      var decoding = true
      while (decoding) {
        // Keys may arrive in either order. Any index other than 0, 1 or DECODE_DONE throws
        // UnknownFieldException.
        when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            // A repeated name key overwrites the earlier value.
            name = compositeDecoder.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            label = compositeDecoder.decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
          else -> throw UnknownFieldException(decodeElementIndex)
        }
      }
    }

    compositeDecoder.endStructure(descriptor)
    // Example: input with only name leaves seen at 1, so bit 2 for label is clear and the
    // exception names label. An empty string still counts as present.
    if ((seen and 3) != 3) {
      throwMissingFieldException(seen, 3, descriptor)
    }
    // With both bits set, both locals were assigned by decodeStringElement.
    return MessageFieldOptionDto(
      name = name!!,
      label = label!!
    )
  }

  override fun serialize(encoder: Encoder, value: MessageFieldOptionDto) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeStringElement(descriptor, 0, value.name)
    compositeEncoder.encodeStringElement(descriptor, 1, value.label)
    compositeEncoder.endStructure(descriptor)
  }
}
