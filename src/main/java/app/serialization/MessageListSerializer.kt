/*
 * Converts ItemListResponse values to and from a three-element structure: a list of possibly null
 * Message entries and two nullable Boolean flags, hasPrevious and hasNext. All three elements are
 * declared required. The flags are still read and written through the nullable paths, so an
 * explicit null is accepted and produced. Decoding takes the sequential path when the format
 * permits it. Otherwise it loops over the reported indices, tracking the elements it read in a bit
 * mask that goes to the ItemListResponse constructor.
 */
package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@InternalSerializationApi
internal object MessageListSerializer :
    GeneratedSerializer<ItemListResponse> {
    /**
     * The element order here (messages, hasPrevious, hasNext) defines indices 0 to 2, which every
     * other member depends on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "zendesk.conversationkit.android.model.MessageList", this, 3
        ).apply {
            addElement("messages", false)
            addElement("hasPrevious", false)
            addElement("hasNext", false)
        }

    /**
     * The entries line up with indices 0 to 2. The two flags are wrapped with nullable, which
     * matches how deserialize and serialize treat them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ItemListResponse.lazySerializers[0].value,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ItemListResponse {
        val input = decoder.beginStructure(descriptor)
        // In sequential mode all three elements arrive in order, so the mask is passed as 7, which
        // is 1|2|4. The flags use decodeNullableSerializableElement with the plain Boolean
        // serializer, so a null in the input becomes a null flag.
        if (input.decodeSequentially()) {
            val result = ItemListResponse(
                7,
                input.decodeSerializableElement(
                    descriptor,
                    0,
                    ItemListResponse.lazySerializers[0].value,
                    null
                ),
                input.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    Boolean.serializer(),
                    null
                ),
                input.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    Boolean.serializer(),
                    null
                )
            )
            input.endStructure(descriptor)
            return result
        }
        var messages: List<Message?>? = null
        var hasPrevious: Boolean? = null
        var hasNext: Boolean? = null
        // Bit mask of the elements read from the input
        var seen = 0
        var done = true
        // The loop stops when decodeElementIndex returns -1. An unrecognised index throws
        // UnknownFieldException. Input carrying only messages and hasNext ends with seen = 1|4 =
        // 5, and hasPrevious remains null.
        while (done) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = false
                0 -> {
                    // The list decoded so far is handed in as the previous value, so if the
                    // messages key repeats, the list serializer receives the earlier result.
                    messages = input.decodeSerializableElement(
                        descriptor,
                        0,
                        ItemListResponse.lazySerializers[0].value,
                        messages
                    )
                    seen = seen or 1
                }
                1 -> {
                    hasPrevious = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Boolean.serializer(),
                        hasPrevious
                    )
                    seen = seen or 2
                }
                2 -> {
                    hasNext = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        Boolean.serializer(),
                        hasNext
                    )
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // An element that never appeared stays null here, just like one that was explicitly null.
        // Only the mask distinguishes the two cases.
        return ItemListResponse(
            seen,
            messages,
            hasPrevious,
            hasNext
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ItemListResponse) {
        val output = encoder.beginStructure(descriptor)
        // messages is always written, through the same lazily held serializer used in
        // childSerializers and deserialize.
        output.encodeSerializableElement(
            descriptor,
            0,
            ItemListResponse.lazySerializers[0].value,
            value.messages
        )
        // Both flags go through the nullable encode call, so a null flag is still written as a
        // null value instead of being skipped.
        output.encodeNullableSerializableElement(
            descriptor,
            1,
            Boolean.serializer(),
            value.hasPrevious
        )
        output.encodeNullableSerializableElement(
            descriptor,
            2,
            Boolean.serializer(),
            value.hasNext
        )
        output.endStructure(descriptor)
    }
}
