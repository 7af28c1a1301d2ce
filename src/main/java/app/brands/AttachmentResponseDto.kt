/*
 * Response wrapper holding an optional attachment list. Its companion builds the list serializer
 * lazily, once, and AttachmentResponseDtoSerializer reads it by index 0.
 */
package app.brands

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class AttachmentResponseDto(
    val articleAttachments: List<AttachmentDto>? = null
) {
    companion object {
        internal val childSerializers: Array<Lazy<KSerializer<List<AttachmentDto>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(AttachmentDto.serializer()) }
        )
    }
}
