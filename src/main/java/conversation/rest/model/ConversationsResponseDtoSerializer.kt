/*
 * Converts a ConversationsResponseDto to and from a structured format with kotlinx.serialization,
 * as five required elements: settings, the conversation list, pagination, one app user and a map
 * of app users. Deserialize reads elements by descriptor index into nullable locals and tracks
 * each read in a five-bit mask. It builds the response only if all five were present, and
 * serialize writes them back in index order. The single appUser element is read and written
 * through AppUserDtoSerializer, so its own ten required keys apply inside this object.
 */
package conversation.rest.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object ConversationsResponseDtoSerializer : GeneratedSerializer<ConversationsResponseDto> {
  /**
   * The element count of five must match the addElement calls. Each index is the one used by
   * childSerializers, deserialize and serialize.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.ConversationsResponseDto", this, 5).apply {
      // No element is optional, so a response that lacks any of these keys fails to decode.
      addElement("settings", false)
      addElement("conversations", false)
      addElement("conversationsPagination", false)
      addElement("appUser", false)
      addElement("appUsers", false)
    }

  /**
   * Same order as the descriptor, and the same serializers as deserialize and serialize use.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    AppUserSettings.serializer(),
    ListSerializer(ConversationDto.serializer()),
    ConversationsPagination.serializer(),
    AppUserDtoSerializer,
    MapSerializer(String.serializer(), AppUserDto.serializer())
  )

  override fun deserialize(decoder: Decoder): ConversationsResponseDto {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)

    // Bit mask of the elements that were read
    var seen = 0

    // Each local stays null until its element is decoded. All five serializers are non-nullable,
    // so a null here only means the element was not read.
    var settings = null as AppUserSettings?
    var conversations = null as List<ConversationDto>?
    var conversationsPagination = null as ConversationsPagination?
    var appUser = null as AppUserDto?
    var appUsers = null as Map<String, AppUserDto>?

    if (compositeDecoder.decodeSequentially()) {
      // On the sequential path the decoder reports elements in descriptor order with none missing,
      // so all five are read by fixed index and the mask is set to 31 at once.
      settings = compositeDecoder.decodeSerializableElement(descriptor, 0, AppUserSettings.serializer(), null)
      conversations = compositeDecoder.decodeSerializableElement(descriptor, 1, ListSerializer(ConversationDto.serializer()), null)
      conversationsPagination = compositeDecoder.decodeSerializableElement(descriptor, 2, ConversationsPagination.serializer(), null)
      appUser = compositeDecoder.decodeSerializableElement(descriptor, 3, AppUserDtoSerializer, null)
      appUsers = compositeDecoder.decodeSerializableElement(descriptor, 4, MapSerializer(String.serializer(), AppUserDto.serializer()), null)
      seen = 31
    } else {
      var decoding = true
      while (decoding) {
        // Any index outside zero to four, other than DECODE_DONE, throws UnknownFieldException.
        when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            settings = compositeDecoder.decodeSerializableElement(descriptor, 0, AppUserSettings.serializer(), settings)
            seen = seen or 1
          }
          1 -> {
            conversations = compositeDecoder.decodeSerializableElement(descriptor, 1, ListSerializer(ConversationDto.serializer()), conversations)
            seen = seen or 2
          }
          2 -> {
            conversationsPagination = compositeDecoder.decodeSerializableElement(descriptor, 2, ConversationsPagination.serializer(), conversationsPagination)
            seen = seen or 4
          }
          3 -> {
            // If the key repeats, the appUser read earlier is passed to AppUserDtoSerializer as
            // the previous value.
            appUser = compositeDecoder.decodeSerializableElement(descriptor, 3, AppUserDtoSerializer, appUser)
            seen = seen or 8
          }
          4 -> {
            // Map keys are strings, and each value is decoded by AppUserDto.serializer().
            appUsers = compositeDecoder.decodeSerializableElement(descriptor, 4, MapSerializer(String.serializer(), AppUserDto.serializer()), appUsers)
            seen = seen or 0x10
          }
          else -> throw UnknownFieldException(decodeElementIndex)
        }
      }
    }

    compositeDecoder.endStructure(descriptor)
    // 31 is the five low bits. Example: a response without conversationsPagination and appUsers
    // gives seen 1 or 2 or 8, which is 11, and the exception reports both missing elements.
    if ((seen and 31) != 31) {
      throwMissingFieldException(seen, 31, descriptor)
    }
    return ConversationsResponseDto(
      settings = settings!!,
      conversations = conversations!!,
      conversationsPagination = conversationsPagination!!,
      appUser = appUser!!,
      appUsers = appUsers!!
    )
  }

  /**
   * Encodes all five elements in index order with no conditions, matching the order the sequential
   * decode path expects.
   */
  override fun serialize(encoder: Encoder, value: ConversationsResponseDto) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeSerializableElement(descriptor, 0, AppUserSettings.serializer(), value.settings)
    compositeEncoder.encodeSerializableElement(descriptor, 1, ListSerializer(ConversationDto.serializer()), value.conversations)
    compositeEncoder.encodeSerializableElement(descriptor, 2, ConversationsPagination.serializer(), value.conversationsPagination)
    compositeEncoder.encodeSerializableElement(descriptor, 3, AppUserDtoSerializer, value.appUser)
    compositeEncoder.encodeSerializableElement(descriptor, 4, MapSerializer(String.serializer(), AppUserDto.serializer()), value.appUsers)
    compositeEncoder.endStructure(descriptor)
  }
}
