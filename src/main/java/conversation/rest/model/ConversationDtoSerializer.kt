/*
 * Converts ConversationDto to and from any kotlinx.serialization format by hand, one element at a
 * time, through a composite encoder or decoder. The descriptor fixes sixteen element names and
 * their indexes. childSerializers, deserialize and serialize all refer to elements by those same
 * indexes. The list and map serializers at indexes 6, 9, 10 and 12 come from
 * ConversationDto.childSerializers. Decoding takes one of two paths: a straight read of all
 * sixteen elements in order, or an indexed loop that records each element it sees in a bit mask
 * for the ConversationDto constructor. Encoding always writes in index order and skips only
 * routingStatus and waitTime when they hold their defaults.
 */
package conversation.rest.model

import app.serialization.RoutingStatus
import app.serialization.UnknownInputType
import app.serialization.WaitTimeData
import app.serialization.WaitTimeDataSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for ConversationDto with 16 elements. The index of each element must match across the
 * descriptor, childSerializers, deserialize and serialize.
 */
internal object ConversationDtoSerializer : GeneratedSerializer<ConversationDto> {
  /**
   * The order of the addElement calls fixes the indexes from 0 to 15. The count of 16 must equal
   * the number of elements added.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.ConversationDto", this, 16).apply {
    // These names are the keys in the encoded form. The key _id is read into and written from the
    // id property, so renaming that Kotlin property does not change the key.
    addElement("_id", false)
    addElement("displayName", false)
    addElement("description", false)
    addElement("iconUrl", false)
    addElement("type", false)
    addElement("isDefault", false)
    addElement("appMakers", false)
    addElement("appMakerLastRead", false)
    addElement("lastUpdatedAt", false)
    addElement("participants", false)
    addElement("messages", false)
    addElement("status", false)
    addElement("metadata", false)
    // routingStatus and waitTime are the only elements marked optional, so input may omit them. The
    // other fourteen are flagged as required.
    addElement("routingStatus", true)
    addElement("waitTime", true)
    // createdAt is added last, after the optional pair, so it takes index 15 and mask bit
    // 0b1000000000000000.
    addElement("createdAt", false)
  }

  /**
   * Returns one serializer per element index, in descriptor order, so entry i must describe the
   * same type that deserialize and serialize use for index i.
   */
  override fun childSerializers(): Array<KSerializer<out Any?>> {
    // Only entries 6, 9, 10 and 12 are read from this array, and each one gives its serializer
    // through value.
    val childSerializers = ConversationDto.childSerializers
    // Indexes 0 and 4 are plain strings and index 5 a plain Boolean, which match the primitive
    // decode calls below. Position 13 holds UnknownInputType.UNKNOWN, the same serializer used for
    // routingStatus elsewhere. It is the only non-primitive entry that is not wrapped in nullable.
    return arrayOf(StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer, BooleanSerializer, childSerializers[6].value.nullable, DoubleSerializer.nullable, DoubleSerializer.nullable, childSerializers[9].value.nullable, childSerializers[10].value.nullable, StringSerializer.nullable, childSerializers[12].value.nullable, UnknownInputType.UNKNOWN, WaitTimeDataSerializer.nullable, DoubleSerializer.nullable)
  }

  override fun deserialize(decoder: Decoder): ConversationDto {
    val descriptor = descriptor
    // beginStructure opens the object. Both return paths below call endStructure on this same
    // composite before they build the result.
    val composite = decoder.beginStructure(descriptor)
    val childSerializers = ConversationDto.childSerializers
    // One bit per element that was read, checked by the constructor for required fields
    var bitMask: Int = 0

    // decodeSequentially is true only when the decoder will supply every element in index order
    // with none missing. Each element can then be read directly, without asking for its index.
    if (composite.decodeSequentially()) {
      // Indexes 0, 4 and 5 use non-nullable primitive decoders, so id, type and isDefault come
      // back as non-null values.
      val id = composite.decodeStringElement(descriptor, 0)
      val displayName = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer)
      val description = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer)
      val iconUrl = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer)
      val type = composite.decodeStringElement(descriptor, 4)
      val isDefault = composite.decodeBooleanElement(descriptor, 5)
      val appMakers = composite.decodeNullableSerializableElement(descriptor, 6, childSerializers[6].value)
      val appMakerLastRead = composite.decodeNullableSerializableElement(descriptor, 7, DoubleSerializer)
      val lastUpdatedAt = composite.decodeNullableSerializableElement(descriptor, 8, DoubleSerializer)
      val participants = composite.decodeNullableSerializableElement(descriptor, 9, childSerializers[9].value)
      val messages = composite.decodeNullableSerializableElement(descriptor, 10, childSerializers[10].value)
      val status = composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer)
      val metadata = composite.decodeNullableSerializableElement(descriptor, 12, childSerializers[12].value)
      // routingStatus is the only non-primitive element read here with decodeSerializableElement
      // rather than the nullable form, which matches its non-nullable entry in childSerializers.
      val routingStatus = composite.decodeSerializableElement(descriptor, 13, UnknownInputType.UNKNOWN)
      val waitTime = composite.decodeNullableSerializableElement(descriptor, 14, WaitTimeDataSerializer)
      val createdAt = composite.decodeNullableSerializableElement(descriptor, 15, DoubleSerializer)
      // 65535 is 0b1111_1111_1111_1111, which sets bits 0 to 15 and marks all 16 elements as read.
      bitMask = 65535
      composite.endStructure(descriptor)
      // Every decoded value goes straight to the constructor along with the full mask, so no field
      // is treated as missing.
      return ConversationDto(bitMask = bitMask, id = id, displayName = displayName, description = description, iconUrl = iconUrl, type = type, isDefault = isDefault, appMakers = appMakers, appMakerLastRead = appMakerLastRead, lastUpdatedAt = lastUpdatedAt, participants = participants, messages = messages, status = status, metadata = metadata, routingStatus = routingStatus, waitTime = waitTime, createdAt = createdAt)
    }

    // On the indexed path each local starts as null, or false for isDefault. An element that never
    // arrives keeps that start value and its mask bit stays clear, and the constructor receives
    // both.
    var _id: String? = null
    var displayName: String? = null
    var description: String? = null
    var iconUrl: String? = null
    var type: String? = null
    // isDefault is a non-null Boolean, so it starts as false rather than null. The mask, not this
    // value, shows whether it was read.
    var isDefault: Boolean = false
    var appMakers: List<String>? = null
    var appMakerLastRead: Double? = null
    var lastUpdatedAt: Double? = null
    var participants: List<ParticipantDto?>? = null
    var messages: List<MessageDto?>? = null
    var status: String? = null
    var metadata: MutableMap<String,String>? = null
    var routingStatus: RoutingStatus? = null
    var waitTime: WaitTimeData? = null
    var createdAt: Double? = null

    var isDecodingFinished = false
    while (!isDecodingFinished) {
      // Elements can arrive in any order. A repeated element is decoded again with the earlier
      // value passed in, and its bit is set again. An index outside 0 to 15 throws
      // UnknownFieldException.
      when (val index = composite.decodeElementIndex(descriptor)) {
        // DECODE_DONE ends the loop once the decoder reports that no elements remain.
        CompositeDecoder.DECODE_DONE -> isDecodingFinished = true
        0 -> {
          _id = composite.decodeStringElement(descriptor, 0)
          // Each branch ORs in 1 shl index. For example, index 4 sets 0b10000 (16) and index 13
          // sets 0b10000000000000 (8192).
          bitMask = bitMask or 0b1
        }
        1 -> {
          // Passing displayName as the earlier value lets a repeated element be decoded with the
          // earlier value in hand.
          displayName = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, displayName)
          bitMask = bitMask or 0b10
        }
        2 -> {
          description = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, description)
          bitMask = bitMask or 0b100
        }
        3 -> {
          iconUrl = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, iconUrl)
          bitMask = bitMask or 0b1000
        }
        4 -> {
          type = composite.decodeStringElement(descriptor, 4)
          bitMask = bitMask or 0b10000
        }
        5 -> {
          isDefault = composite.decodeBooleanElement(descriptor, 5)
          bitMask = bitMask or 0b100000
        }
        6 -> {
          // appMakers, participants, messages and metadata use the serializers at the same
          // positions in ConversationDto.childSerializers that childSerializers reports.
          appMakers = composite.decodeNullableSerializableElement(descriptor, 6, childSerializers[6].value, appMakers)
          bitMask = bitMask or 0b1000000
        }
        7 -> {
          appMakerLastRead = composite.decodeNullableSerializableElement(descriptor, 7, DoubleSerializer, appMakerLastRead)
          bitMask = bitMask or 0b10000000
        }
        8 -> {
          lastUpdatedAt = composite.decodeNullableSerializableElement(descriptor, 8, DoubleSerializer, lastUpdatedAt)
          bitMask = bitMask or 0b100000000
        }
        9 -> {
          participants = composite.decodeNullableSerializableElement(descriptor, 9, childSerializers[9].value, participants)
          bitMask = bitMask or 0b1000000000
        }
        10 -> {
          messages = composite.decodeNullableSerializableElement(descriptor, 10, childSerializers[10].value, messages)
          bitMask = bitMask or 0b10000000000
        }
        11 -> {
          status = composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer, status)
          bitMask = bitMask or 0b100000000000
        }
        12 -> {
          metadata = composite.decodeNullableSerializableElement(descriptor, 12, childSerializers[12].value, metadata)
          bitMask = bitMask or 0b1000000000000
        }
        13 -> {
          // routingStatus also receives its earlier value, but through the non-nullable
          // decodeSerializableElement with the UnknownInputType.UNKNOWN serializer.
          routingStatus = composite.decodeSerializableElement(descriptor, 13, UnknownInputType.UNKNOWN, routingStatus)
          bitMask = bitMask or 0b10000000000000
        }
        14 -> {
          waitTime = composite.decodeNullableSerializableElement(descriptor, 14, WaitTimeDataSerializer, waitTime)
          bitMask = bitMask or 0b100000000000000
        }
        15 -> {
          createdAt = composite.decodeNullableSerializableElement(descriptor, 15, DoubleSerializer, createdAt)
          bitMask = bitMask or 0b1000000000000000
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // The structure is closed only after DECODE_DONE, so the decoder finishes the object before
    // the constructor runs.
    composite.endStructure(descriptor)
    // Example: input holding only _id and type gives bitMask 0b10001, which is 17. Every other
    // argument keeps its start value of null or false.
    return ConversationDto(
        bitMask = bitMask,
        id = _id,
        displayName = displayName,
        description = description,
        iconUrl = iconUrl,
        type = type,
        isDefault = isDefault,
        appMakers = appMakers,
        appMakerLastRead = appMakerLastRead,
        lastUpdatedAt = lastUpdatedAt,
        participants = participants,
        messages = messages,
        status = status,
        metadata = metadata,
        routingStatus = routingStatus,
        waitTime = waitTime,
        createdAt = createdAt
    )
  }

  /**
   * Writes the elements in index order. Nullable elements are written even when null. Only
   * routingStatus and waitTime can be left out.
   */
  override fun serialize(encoder: Encoder, value: ConversationDto): Unit {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    val childSerializers = ConversationDto.childSerializers
    // Elements 0, 4 and 5 use the primitive encoders, so value.id, value.type and value.isDefault
    // are passed without null handling.
    composite.encodeStringElement(descriptor, 0, value.id)
    // encodeNullableSerializableElement writes an explicit null when the value is null, so the key
    // is still present in the output.
    composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.displayName)
    composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.description)
    composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.iconUrl)
    composite.encodeStringElement(descriptor, 4, value.type)
    composite.encodeBooleanElement(descriptor, 5, value.isDefault)
    composite.encodeNullableSerializableElement(descriptor, 6, childSerializers[6].value, value.appMakers)
    composite.encodeNullableSerializableElement(descriptor, 7, DoubleSerializer, value.appMakerLastRead)
    composite.encodeNullableSerializableElement(descriptor, 8, DoubleSerializer, value.lastUpdatedAt)
    composite.encodeNullableSerializableElement(descriptor, 9, childSerializers[9].value, value.participants)
    composite.encodeNullableSerializableElement(descriptor, 10, childSerializers[10].value, value.messages)
    composite.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.status)
    composite.encodeNullableSerializableElement(descriptor, 12, childSerializers[12].value, value.metadata)
    // routingStatus is optional: written only when it differs from the default or defaults are forced
    if (composite.shouldEncodeElementDefault(descriptor, 13) || value.routingStatus != RoutingStatus.UNKNOWN) {
      // The serializer matches index 13 in childSerializers and deserialize, so a written value
      // can be read back by the same path.
      composite.encodeSerializableElement(descriptor, 13, UnknownInputType.UNKNOWN, value.routingStatus)
    }
    // The default for waitTime is null. It is written only when it holds a value or when the
    // format asks for defaults, which matches its optional flag at index 14.
    if (composite.shouldEncodeElementDefault(descriptor, 14) || value.waitTime != null) {
      composite.encodeNullableSerializableElement(descriptor, 14, WaitTimeDataSerializer, value.waitTime)
    }
    // createdAt is still written at index 15 when both optional elements are skipped. endStructure
    // then closes the object opened by beginStructure.
    composite.encodeNullableSerializableElement(descriptor, 15, DoubleSerializer, value.createdAt)
    composite.endStructure(descriptor)
  }
}
