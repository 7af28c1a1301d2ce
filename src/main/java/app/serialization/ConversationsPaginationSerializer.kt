/*
 * Reads and writes a UserResponse as a two-element structure: a list of Conversation at index 0
 * and a hasMore flag at index 1. The descriptor fixes that order, and deserialize, serialize and
 * childSerializers all depend on the same indices. Decoding supports formats that read elements in
 * sequence and formats that report an index for each element. It fails when either field never
 * appears.
 */
package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ConversationsPaginationSerializer : GeneratedSerializer<UserResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "zendesk.conversationkit.android.model.ConversationsPagination"
    ) {
        element("conversations", ListSerializer(Conversation.serializer()).descriptor)
        element<Boolean>("hasMore")
    }

    /**
     * The entries here must follow the descriptor's element order: the conversation list first,
     * then the Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ListSerializer(Conversation.serializer()), Boolean.serializer())

    override fun deserialize(decoder: Decoder): UserResponse = decoder.decodeStructure(descriptor) {
        var conversationsList: List<Conversation>? = null
        var hasMorePages: Boolean? = null
        // Formats that promise every element in declaration order take this path. They read index
        // 0 and then index 1 without checking indices, so the missing-field checks below cannot
        // fire here.
        if (decodeSequentially()) {
            conversationsList =
                decodeSerializableElement(
                    descriptor,
                    0,
                    ListSerializer(Conversation.serializer()),
                    null
                )
            hasMorePages = decodeBooleanElement(descriptor, 1)
        } else {
            // Keyed formats can deliver elements in any order, so indices are read until
            // DECODE_DONE. Any index other than 0 or 1 raises UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // The list decoded so far is passed as the previous value. A repeated
                    // conversations element therefore receives the earlier list instead of null.
                    0 -> conversationsList =
                        decodeSerializableElement(
                            descriptor,
                            index,
                            ListSerializer(Conversation.serializer()),
                            conversationsList
                        )
                    1 ->
                        hasMorePages = decodeBooleanElement(descriptor, index)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // A null here means the element never arrived. For example, input that holds only hasMore
        // ends in MissingFieldException for "conversations", tagged with the descriptor's serial
        // name.
        UserResponse(
            conversations = conversationsList ?: throw MissingFieldException(
                "conversations",
                descriptor.serialName
            ),
            hasMore = hasMorePages ?: throw MissingFieldException(
                "hasMore",
                descriptor.serialName
            ),
        )
    }

    /**
     * Both elements are always written in index order, so the output can be read back by either
     * decoding path above.
     */
    override fun serialize(encoder: Encoder, value: UserResponse) =
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                ListSerializer(Conversation.serializer()),
                value.conversations
            )
            encodeBooleanElement(descriptor, 1, value.hasMore)
        }
}
