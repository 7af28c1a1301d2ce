/*
 * Converts FileContent to and from any kotlinx.serialization format as a structure named "file"
 * with eight indexed elements. The descriptor fixes each element's index, childSerializers lists
 * one serializer per index in the same order, and deserialize and serialize address elements by
 * those indices, so all three must change together. Reading records which elements arrived in an
 * eight-bit mask and passes that mask with the values to the FileContent constructor. Writing
 * always emits the first six elements and skips sourceType and blockChatInput when they hold BOT
 * and false, unless the format asks for defaults.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FileMessageSerializer : GeneratedSerializer<FileContent> {

    /**
     * Indices 0–7 assigned here are the ones every other method uses; the second argument marks an
     * element optional, so only sourceType and blockChatInput may be absent from input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("file", this, 8).apply {
        addElement("text", false)
        addElement("altText", false)
        addElement("mediaUrl", false)
        addElement("mediaType", false)
        addElement("mediaSize", false)
        addElement("attachmentId", false)
        addElement("sourceType", true)
        addElement("blockChatInput", true)
    }

    /**
     * Entry i is the serializer for descriptor element i; sourceType's serializer is
     * FileContent.serializers entry 6, the same one deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Long.serializer(),
        String.serializer().nullable,
        FileContent.serializers[6].value,
        Boolean.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder) : FileContent {
        // Bit i of the mask marks element i as present.
        var bitMask0 = 0
        // Each value stays null, or 0L for the primitive mediaSize, when the input omits its
        // element.
        var text: String? = null
        var altText: String? = null
        var mediaUrl: String? = null
        var mediaType: String? = null
        var mediaSize = 0L
        var sourceType: SourceType? = null
        var attachmentId: String? = null
        var blockChatInput: Boolean? = null
        val composite = decoder.beginStructure(this.descriptor)
        val serializers = FileContent.serializers
        // A format that returns true promises every element in descriptor order, so each is read
        // by index with no loop and the mask is set to 255, all eight bits.
        if (composite.decodeSequentially()) {
            text = composite.decodeStringElement(this.descriptor, 0)
            altText = composite.decodeStringElement(this.descriptor, 1)
            mediaUrl = composite.decodeStringElement(this.descriptor, 2)
            mediaType = composite.decodeStringElement(this.descriptor, 3)
            mediaSize = composite.decodeLongElement(this.descriptor, 4)
            attachmentId = composite.decodeNullableSerializableElement(this.descriptor, 5, String.serializer(), null)
            sourceType = composite.decodeSerializableElement(this.descriptor, 6, serializers[6].value as DeserializationStrategy<SourceType>, null)
            blockChatInput = composite.decodeNullableSerializableElement(this.descriptor, 7, Boolean.serializer(), null)
            bitMask0 = 255
        } else {
            var done = true
            while (done) {
                // Here elements may come in any order, and the returned index names the next one,
                // with -1 ending the structure; input holding only text and mediaSize leaves the
                // mask at 1 or 0x10 = 0x11.
                val index = composite.decodeElementIndex(this.descriptor)
                when (index) {
                    -1 -> done = false
                    0 -> {
                        text = composite.decodeStringElement(this.descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        altText = composite.decodeStringElement(this.descriptor, 1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        mediaUrl = composite.decodeStringElement(this.descriptor, 2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        mediaType = composite.decodeStringElement(this.descriptor, 3)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        mediaSize = composite.decodeLongElement(this.descriptor, 4)
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        // Passing the value already held lets the decoder see it if the same key
                        // appears again.
                        attachmentId = composite.decodeNullableSerializableElement(this.descriptor, 5, String.serializer(), attachmentId)
                        bitMask0 = bitMask0 or 0x20
                    }
                    6 -> {
                        sourceType = composite.decodeSerializableElement(this.descriptor, 6, serializers[6].value as DeserializationStrategy<SourceType>, sourceType)
                        bitMask0 = bitMask0 or 0x40
                    }
                    7 -> {
                        blockChatInput = composite.decodeNullableSerializableElement(this.descriptor, 7, Boolean.serializer(), blockChatInput)
                        bitMask0 = bitMask0 or 0x80
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed after its last element and before the object is built.
        composite.endStructure(this.descriptor)
        // The mask comes first, then the values in descriptor order.
        return FileContent(bitMask0, text, altText, mediaUrl, mediaType, mediaSize, attachmentId, sourceType, blockChatInput)
    }

    override fun serialize(encoder: Encoder, value: FileContent) {
        val composite = encoder.beginStructure(this.descriptor)
        val serializers = FileContent.serializers
        // The first six elements are written unconditionally, and attachmentId is written even
        // when null.
        composite.encodeStringElement(this.descriptor, 0, value.text)
        composite.encodeStringElement(this.descriptor, 1, value.altText)
        composite.encodeStringElement(this.descriptor, 2, value.mediaUrl)
        composite.encodeStringElement(this.descriptor, 3, value.mediaType)
        composite.encodeLongElement(this.descriptor, 4, value.mediaSize)
        composite.encodeNullableSerializableElement(this.descriptor, 5, String.serializer(), value.attachmentId)
        // Optional elements are written only when they differ from their defaults, unless the format asks for defaults.
        if (composite.shouldEncodeElementDefault(this.descriptor, 6) || value.sourceType != SourceType.BOT) {
            composite.encodeSerializableElement(this.descriptor, 6, serializers[6].value as SerializationStrategy<SourceType>, value.sourceType)
        }
        // A null blockChatInput is not equal to false, so it is written as an explicit null; only
        // false is omitted.
        if (composite.shouldEncodeElementDefault(this.descriptor, 7) || value.blockChatInput != false) {
            composite.encodeNullableSerializableElement(this.descriptor, 7, Boolean.serializer(), value.blockChatInput)
        }
        composite.endStructure(this.descriptor)
    }
}
