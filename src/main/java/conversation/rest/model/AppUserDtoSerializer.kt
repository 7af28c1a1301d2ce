/*
 * Converts an AppUserDto to and from a structured format such as JSON with kotlinx.serialization,
 * as ten required elements. The descriptor fixes each element's serial name and index. Deserialize
 * and serialize both address elements by those indices, and childSerializers lists the matching
 * element serializers in the same order. Decoding collects values into nullable locals, records
 * each index it reads in a bit mask, and builds the object only after every index has been seen.
 * Encoding writes all ten elements in index order between beginStructure and endStructure.
 */
package conversation.rest.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object AppUserDtoSerializer : GeneratedSerializer<AppUserDto> {
  /**
   * Passing the object itself lets the descriptor take its element descriptors from
   * childSerializers, so both must list elements in the same order. The count of ten must match
   * the number of addElement calls.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.AppUserDto", this, 10).apply {
      // Every element is added with optional set to false, so each key must be present when
      // decoding, even when its value may be null. An absent key fails the mask check and is never
      // given a default.
      addElement("_id", false)
      addElement("userId", false)
      addElement("givenName", false)
      addElement("surname", false)
      addElement("email", false)
      addElement("locale", false)
      addElement("signedUpAt", false)
      addElement("clients", false)
      addElement("pendingClients", false)
      addElement("properties", false)
    }

  /**
   * Same order as the descriptor. Elements 7 to 9 use the same list and map serializers as
   * deserialize and serialize below.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    ListSerializer(ClientDto.serializer()),
    ListSerializer(ClientDto.serializer()),
    MapSerializer(String.serializer(), JsonElement.serializer())
  )

  override fun deserialize(decoder: Decoder): AppUserDto {
    val descriptor = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)

    // Bit mask of the elements that were read
    var seen = 0

    // Locals start null and stay null until their index is read. For the nullable elements, a
    // decoded null looks the same here as an unread one, which is why presence is tracked in the
    // mask instead.
    var id = null as String?
    var userId = null as String?
    var givenName = null as String?
    var surname = null as String?
    var email = null as String?
    var locale = null as String?
    var signedUpAt = null as String?
    var clients = null as List<ClientDto>?
    var pendingClients = null as List<ClientDto>?
    var properties = null as Map<String, Any>?

    if (compositeDecoder.decodeSequentially()) {
      // This branch runs when the decoder reports that elements arrive in descriptor order with
      // none missing, so each is read once by fixed index without asking which comes next.
      id = compositeDecoder.decodeStringElement(descriptor, 0)
      userId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
      givenName = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
      surname = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
      email = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
      locale = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
      signedUpAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
      clients = compositeDecoder.decodeSerializableElement(descriptor, 7, ListSerializer(ClientDto.serializer()), null)
      pendingClients = compositeDecoder.decodeSerializableElement(descriptor, 8, ListSerializer(ClientDto.serializer()), null)
      properties = compositeDecoder.decodeSerializableElement(descriptor, 9, MapSerializer(String.serializer(), JsonElement.serializer()), null)
      // All ten elements were read, so all ten low bits are set; 1023 is two to the tenth minus
      // one.
      seen = 1023
    } else {
      var decoding = true
      while (decoding) {
        // Each call returns the next element's index, or DECODE_DONE at the end of the object, so
        // elements may arrive in any order.
        when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            // The value read so far is passed as the previous value, so a repeated key hands it to
            // the element serializer again.
            userId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), userId)
            seen = seen or 2
          }
          2 -> {
            givenName = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), givenName)
            seen = seen or 4
          }
          3 -> {
            surname = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), surname)
            seen = seen or 8
          }
          4 -> {
            email = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), email)
            // Bits follow the index: element 4 sets 0x10 and element 9 sets 0x200.
            seen = seen or 0x10
          }
          5 -> {
            locale = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), locale)
            seen = seen or 0x20
          }
          6 -> {
            signedUpAt = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), signedUpAt)
            seen = seen or 0x40
          }
          7 -> {
            clients = compositeDecoder.decodeSerializableElement(descriptor, 7, ListSerializer(ClientDto.serializer()), clients)
            seen = seen or 0x80
          }
          8 -> {
            pendingClients = compositeDecoder.decodeSerializableElement(descriptor, 8, ListSerializer(ClientDto.serializer()), pendingClients)
            seen = seen or 0x100
          }
          9 -> {
            properties = compositeDecoder.decodeSerializableElement(descriptor, 9, MapSerializer(String.serializer(), JsonElement.serializer()), properties)
            seen = seen or 0x200
          }
          else -> throw UnknownFieldException(decodeElementIndex)
        }
      }
    }

    compositeDecoder.endStructure(descriptor)
    // The check runs after the structure is closed, so the whole object has been consumed.
    // Example: input without email leaves bit 0x10 clear, seen is 1007, and the thrown exception
    // names that element.
    if ((seen and 1023) != 1023) {
      throwMissingFieldException(seen, 1023, descriptor)
    }
    // Once every bit is set, id, clients, pendingClients and properties were each assigned by a
    // non-nullable serializer, so the assertions hold. The nullable strings pass through as read.
    return AppUserDto(
      id = id!!,
      userId = userId,
      givenName = givenName,
      surname = surname,
      email = email,
      locale = locale,
      signedUpAt = signedUpAt,
      clients = clients!!,
      pendingClients = pendingClients!!,
      properties = properties!! as Map<String, JsonElement>
    )
  }

  /**
   * Writes elements in the same index order that the sequential decode path reads them. Null
   * string fields are handed to the encoder as well, and the format decides how a null is written.
   */
  override fun serialize(encoder: Encoder, value: AppUserDto) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeStringElement(descriptor, 0, value.id)
    compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.userId)
    compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.givenName)
    compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.surname)
    compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.email)
    compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.locale)
    compositeEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.signedUpAt)
    compositeEncoder.encodeSerializableElement(descriptor, 7, ListSerializer(ClientDto.serializer()), value.clients)
    compositeEncoder.encodeSerializableElement(descriptor, 8, ListSerializer(ClientDto.serializer()), value.pendingClients)
    compositeEncoder.encodeSerializableElement(descriptor, 9, MapSerializer(String.serializer(), JsonElement.serializer()), value.properties)
    compositeEncoder.endStructure(descriptor)
  }
}
