/*
 * Converts FileMessage values to and from any kotlinx.serialization format as a five-element
 * structure: uri, name, size, mimeType and an optional sourceType. The descriptor fixes each
 * element's index, and childSerializers, deserialize and serialize all use that same order.
 * Decoding either reads the elements in order when the format allows it, or loops over the indices
 * the format reports. In that loop it records each element it reads in a bit mask, which is passed
 * to the FileMessage constructor.
 */
package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@InternalSerializationApi
internal object FileUploadSerializer :
    GeneratedSerializer<FileMessage> {
    /**
     * Only sourceType is marked optional, so a format may leave it out. The other four elements
     * are declared required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("file_upload", this, 5).apply {
            addElement("uri", false)
            addElement("name", false)
            addElement("size", false)
            addElement("mimeType", false)
            addElement("sourceType", true)
        }

    /**
     * The array order must match descriptor indices 0 to 4. Element 4 uses the same lazily held
     * serializer that the decode and encode paths use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            String.serializer(),
            FileMessage.lazySerializers[4].value
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FileMessage {
        val input = decoder.beginStructure(descriptor)
        // This branch is taken when the format guarantees every element in index order, so no
        // index lookup is needed. The value 31 is 1|2|4|8|16, which sets every bit of the seen
        // mask.
        if (input.decodeSequentially()) {
            val result = FileMessage(
                31,
                input.decodeStringElement(descriptor, 0),
                input.decodeStringElement(descriptor, 1),
                input.decodeLongElement(descriptor, 2),
                input.decodeStringElement(descriptor, 3),
                input.decodeSerializableElement(
                    descriptor,
                    4,
                    FileMessage.lazySerializers[4].value,
                    null
                )
            )
            input.endStructure(descriptor)
            return result
        }
        var uri: String? = null
        var name: String? = null
        var size = 0L
        var mimeType: String? = null
        var sourceType: SourceType? = null
        // Bit mask of the elements read from the input
        var seen = 0
        var done = true
        // The loop runs until decodeElementIndex returns -1, which clears done. Keys may arrive in
        // any order, and any index outside 0 to 4 throws UnknownFieldException. For example, input
        // holding only uri and size ends with seen = 1|4 = 5.
        while (done) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = false
                0 -> {
                    uri = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    size = input.decodeLongElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    mimeType = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    // The value decoded so far is passed as the previous value, so a repeated key
                    // receives the earlier result.
                    sourceType = input.decodeSerializableElement(
                        descriptor,
                        4,
                        FileMessage.lazySerializers[4].value,
                        sourceType
                    )
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Fields that were never read stay null, or 0 for size, and are passed together with the
        // mask of the fields that were present.
        return FileMessage(
            seen,
            uri,
            name,
            size,
            mimeType,
            sourceType
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FileMessage) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.uri)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeLongElement(descriptor, 2, value.size)
        output.encodeStringElement(descriptor, 3, value.mimeType)
        // sourceType is skipped only when it equals SourceType.BOT and the format does not ask for
        // default values to be written. Any other value is always encoded.
        if (output.shouldEncodeElementDefault(descriptor, 4)
                || value.sourceType != SourceType.BOT
        ) {
            output.encodeSerializableElement(
                descriptor,
                4,
                FileMessage.lazySerializers[4].value,
                value.sourceType
            )
        }
        output.endStructure(descriptor)
    }
}
