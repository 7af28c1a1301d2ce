/*
 * Converts MessageDto to and from any kotlinx.serialization format by hand, one element at a time.
 * The descriptor fixes 27 named elements at indices 0 to 26, and childSerializers, deserialize and
 * serialize all address elements by those same indices, so the four lists must stay in one order.
 * Decoding gathers values into locals and records each index it sees in a bit mask. It rejects
 * input lacking any element, then builds MessageDto by position. Encoding writes every property in
 * index order, and nested list and map elements reuse serializers held in
 * MessageDto.childSerializers at matching indices.
 */
package conversation.rest.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-in is needed because GeneratedSerializer, PluginGeneratedSerialDescriptor and
 * throwMissingFieldException are marked as internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
internal object MessageDtoSerializer : GeneratedSerializer<MessageDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.MessageDto", this, 27).apply {
            // The wire name "_id" maps to the property id. The false argument marks the element as
            // not optional, and every element here is added that way, so all 27 must appear in
            // decoded input even when their value may be null.
            addElement("_id", false)
            addElement("authorId", false)
            addElement("role", false)
            addElement("subroles", false)
            addElement("name", false)
            addElement("avatarUrl", false)
            addElement("received", false)
            addElement("type", false)
            addElement("text", false)
            addElement("textFallback", false)
            addElement("altText", false)
            addElement("payload", false)
            addElement("metadata", false)
            addElement("mediaUrl", false)
            addElement("mediaType", false)
            addElement("mediaSize", false)
            addElement("coordinates", false)
            addElement("location", false)
            addElement("actions", false)
            addElement("items", false)
            addElement("displaySettings", false)
            addElement("blockChatInput", false)
            addElement("fields", false)
            addElement("quotedMessageId", false)
            addElement("source", false)
            addElement("attachmentId", false)
            addElement("htmlText", false)
        }

    /**
     * Entries follow descriptor index order exactly. Only indices 0, 1, 2 and 7 (strings) and 6
     * (double) are non-nullable; every other entry is wrapped with nullable so an explicit null
     * value can be read and written.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(),
            String.serializer(),
            String.serializer(),
            MessageDto.childSerializers[3].value.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            MessageDto.childSerializers[12].value.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            CoordinatesDtoSerializer.nullable,
            LocationDtoSerializer.nullable,
            MessageDto.childSerializers[18].value.nullable,
            MessageDto.childSerializers[19].value.nullable,
            DisplaySettingsDtoSerializer.nullable,
            Boolean.serializer().nullable,
            MessageDto.childSerializers[22].value.nullable,
            String.serializer().nullable,
            StoreRegistry.nullable,
            String.serializer().nullable,
            String.serializer().nullable)
    }

    /**
     * Decoding opens the structure, fills the locals by one of two paths, closes the structure,
     * checks the presence mask, and only then calls the MessageDto constructor.
     */
    override fun deserialize(decoder: Decoder): MessageDto {
        // Every element read goes through this composite decoder, and it must be closed with
        // endStructure after the last read.
        val destructuredCompositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var seen = 0
        // Each element gets a nullable local so that an absent element is still representable
        // until the mask check. The non-null properties are forced with !! only after that check
        // has passed.
        var id: String? = null
        var authorId: String? = null
        var role: String? = null
        var subroles: List<Subrole>? = null
        var name: String? = null
        var avatarUrl: String? = null
        var received: Double? = null
        var type: String? = null
        var text: String? = null
        var textFallback: String? = null
        var altText: String? = null
        var payload: String? = null
        var metadata: Map<String, *>? = null
        var mediaUrl: String? = null
        var mediaType: String? = null
        var mediaSize: Long? = null
        var coordinates: Coordinates? = null
        var location: Location2? = null
        var actions: List<MessageAction>? = null
        var items: List<MessageItem>? = null
        var displaySettings: DisplaySettings? = null
        var blockChatInput: Boolean? = null
        var fields: List<MessageField>? = null
        var quotedMessageId: String? = null
        var source: MessageSource? = null
        var attachmentId: String? = null
        var htmlText: String? = null

        // A format that reports sequential decoding promises every element exactly once and in
        // index order. That lets this branch read indices 0 to 26 straight through without asking
        // for element indices.
        if (destructuredCompositeDecoder.decodeSequentially()) {
            id = destructuredCompositeDecoder.decodeStringElement(descriptor, 0)
            authorId = destructuredCompositeDecoder.decodeStringElement(descriptor, 1)
            role = destructuredCompositeDecoder.decodeStringElement(descriptor, 2)
            // The last argument is the previous value, used when an element is merged with an
            // earlier occurrence. Each element is read only once here, so null is passed.
            subroles = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 3, MessageDto.childSerializers[3].value as DeserializationStrategy<List<Subrole>?>, null)
            name = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            avatarUrl = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            received = destructuredCompositeDecoder.decodeDoubleElement(descriptor, 6)
            type = destructuredCompositeDecoder.decodeStringElement(descriptor, 7)
            text = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            textFallback = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
            altText = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 10, String.serializer(), null)
            payload = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 11, String.serializer(), null)
            metadata = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 12, MessageDto.childSerializers[12].value as DeserializationStrategy<Map<String, *>?>, null)
            mediaUrl = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 13, String.serializer(), null)
            mediaType = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 14, String.serializer(), null)
            mediaSize = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 15, Long.serializer(), null)
            coordinates = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 16, CoordinatesDtoSerializer, null)
            location = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 17, LocationDtoSerializer, null)
            actions = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 18, MessageDto.childSerializers[18].value as DeserializationStrategy<List<MessageAction>?>, null)
            items = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 19, MessageDto.childSerializers[19].value as DeserializationStrategy<List<MessageItem>?>, null)
            displaySettings = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 20, DisplaySettingsDtoSerializer, null)
            blockChatInput = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), null)
            fields = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 22, MessageDto.childSerializers[22].value as DeserializationStrategy<List<MessageField>?>, null)
            quotedMessageId = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 23, String.serializer(), null)
            source = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 24, StoreRegistry, null)
            attachmentId = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 25, String.serializer(), null)
            htmlText = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 26, String.serializer(), null)
            // 0x7FFFFFF is 2^27 − 1 = 134217727, the low 27 bits set, so it marks all elements as
            // seen without tracking them one by one.
            seen = 0x7FFFFFF
        } else {
            var input: Boolean = true
            // The loop runs until the decoder reports DECODE_DONE, and elements may arrive in any
            // order.
            while (input) {
                // The decoder maps the next element name to its descriptor index. An unrecognised
                // name that the format returns as a negative code other than DECODE_DONE falls
                // through to the else branch and throws UnknownFieldException.
                val index: Int = destructuredCompositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    0 -> id = destructuredCompositeDecoder.decodeStringElement(descriptor, 0)
                    1 -> authorId = destructuredCompositeDecoder.decodeStringElement(descriptor, 1)
                    2 -> role = destructuredCompositeDecoder.decodeStringElement(descriptor, 2)
                    // The current local is passed as the previous value, so a repeated element can
                    // be merged by its serializer. For primitive elements such as index 0, a
                    // repeat simply overwrites the local with the later value.
                    3 -> subroles = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 3, MessageDto.childSerializers[3].value as DeserializationStrategy<List<Subrole>?>, subroles)
                    4 -> name = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), name)
                    5 -> avatarUrl = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), avatarUrl)
                    6 -> received = destructuredCompositeDecoder.decodeDoubleElement(descriptor, 6)
                    7 -> type = destructuredCompositeDecoder.decodeStringElement(descriptor, 7)
                    8 -> text = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), text)
                    9 -> textFallback = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 9, String.serializer(), textFallback)
                    10 -> altText = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 10, String.serializer(), altText)
                    11 -> payload = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 11, String.serializer(), payload)
                    12 -> metadata = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 12, MessageDto.childSerializers[12].value as DeserializationStrategy<Map<String, *>?>, metadata)
                    13 -> mediaUrl = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 13, String.serializer(), mediaUrl)
                    14 -> mediaType = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 14, String.serializer(), mediaType)
                    15 -> mediaSize = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 15, Long.serializer(), mediaSize)
                    16 -> coordinates = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 16, CoordinatesDtoSerializer, coordinates)
                    17 -> location = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 17, LocationDtoSerializer, location)
                    18 -> actions = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 18, MessageDto.childSerializers[18].value as DeserializationStrategy<List<MessageAction>?>, actions)
                    19 -> items = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 19, MessageDto.childSerializers[19].value as DeserializationStrategy<List<MessageItem>?>, items)
                    20 -> displaySettings = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 20, DisplaySettingsDtoSerializer, displaySettings)
                    21 -> blockChatInput = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), blockChatInput)
                    22 -> fields = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 22, MessageDto.childSerializers[22].value as DeserializationStrategy<List<MessageField>?>, fields)
                    23 -> quotedMessageId = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 23, String.serializer(), quotedMessageId)
                    24 -> source = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 24, StoreRegistry, source)
                    25 -> attachmentId = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 25, String.serializer(), attachmentId)
                    26 -> htmlText = destructuredCompositeDecoder.decodeNullableSerializableElement(descriptor, 26, String.serializer(), htmlText)
                    else -> throw UnknownFieldException(index)
                }
                // The guard keeps DECODE_DONE (−1) out of the mask, because Kotlin masks shift
                // counts to five bits and 1 shl −1 would set bit 31. For example, index 7 (type)
                // adds 1 shl 7 = 0x80, and seeing it twice leaves the mask unchanged.
                if (index >= 0) {
                    seen = seen or (1 shl index)
                }
            }
        }
        // The structure is closed before validation, so a missing-field error is raised only after
        // the decoder has consumed the whole object.
        destructuredCompositeDecoder.endStructure(descriptor)
        // All 27 elements are required
        if ((seen and 0x7FFFFFF) != 0x7FFFFFF) {
            // The library compares seen against the full mask and throws a missing-field exception
            // naming each unset element. For example, input without "htmlText" leaves seen at
            // 0x3FFFFFF, so bit 26 is missing and that name is reported.
            throwMissingFieldException(seen, 0x7FFFFFF, descriptor)
        }
        // The !! operators cannot fail once the mask is full, because indices 0, 1, 2, 6 and 7 are
        // assigned only by decode calls that return non-null values. Arguments are passed by
        // position in index order, so this list must keep that order.
        return MessageDto(id!!, authorId!!, role!!, subroles, name, avatarUrl, received!!, type!!, text, textFallback, altText, payload, metadata, mediaUrl, mediaType, mediaSize, coordinates, location, actions, items, displaySettings, blockChatInput, fields, quotedMessageId, source, attachmentId, htmlText)
    }

    /**
     * Encoding writes all 27 elements in index order between beginStructure and endStructure. It
     * uses the same serializer per index as decoding, so a written value reads back through
     * deserialize.
     */
    override fun serialize(encoder: Encoder, value: MessageDto) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // value.id is written under the element name "_id" at index 0, matching the descriptor.
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.authorId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.role)
        // The childSerializers entries are typed KSerializer<*>, so each is cast to the strategy
        // for its property type. A wrong cast here only shows up when a value is actually encoded.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, MessageDto.childSerializers[3].value as SerializationStrategy<List<Subrole>?>, value.subroles)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.name)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.avatarUrl)
        // received is a non-null Double and is written as a primitive double element, just as it
        // is read at index 6.
        compositeEncoder.encodeDoubleElement(descriptor, 6, value.received)
        compositeEncoder.encodeStringElement(descriptor, 7, value.type)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.text)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.textFallback)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.altText)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.payload)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 12, MessageDto.childSerializers[12].value as SerializationStrategy<Map<String, *>?>, value.metadata)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.mediaUrl)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.mediaType)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 15, Long.serializer(), value.mediaSize)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 16, CoordinatesDtoSerializer, value.coordinates)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 17, LocationDtoSerializer, value.location)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 18, MessageDto.childSerializers[18].value as SerializationStrategy<List<MessageAction>?>, value.actions)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 19, MessageDto.childSerializers[19].value as SerializationStrategy<List<MessageItem>?>, value.items)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 20, DisplaySettingsDtoSerializer, value.displaySettings)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), value.blockChatInput)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 22, MessageDto.childSerializers[22].value as SerializationStrategy<List<MessageField>?>, value.fields)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 23, String.serializer(), value.quotedMessageId)
        // Null values go through encodeNullableSerializableElement rather than being skipped here,
        // and whether a null is then omitted from the output depends on the format.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 24, StoreRegistry, value.source)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 25, String.serializer(), value.attachmentId)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 26, String.serializer(), value.htmlText)
        // Closing the structure completes the object, and this call must follow the last element
        // write.
        compositeEncoder.endStructure(descriptor)
    }
}
