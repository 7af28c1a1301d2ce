/*
 * Serializable record for one attachment. Only articleId and id are required, and every other
 * field defaults to null. The two Date fields need a contextual serializer supplied by the
 * serializers module in use.
 */
package app.brands

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentDto(
    val articleId: Long,
    val contentType: String? = null,
    val contentUrl: String? = null,
    @Contextual val createdAt: Date? = null,
    val displayFileName: String? = null,
    val fileName: String? = null,
    val relativePath: String? = null,
    @Contextual val updatedAt: Date? = null,
    val id: Long,
    val inline: Boolean? = null,
    val size: Long? = null,
    val url: String? = null
)
