package conversation.rest.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * A custom serializer is used so that null values for the boolean fields decode.
 */
@Serializable
internal data class MessageListResponseDto(val messages: List<MessageDto>, val hasPrevious: Boolean?, val hasNext: Boolean?) {
    companion object {
        // Element serializers by descriptor index, created lazily; null where a built-in one is used.
        val serializers: Array<Lazy<KSerializer<List<MessageDto>>>?> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(MessageDto.serializer()) }, null, null)
    }
}
