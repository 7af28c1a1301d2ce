package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A file a message carries, downloadable from mediaUrl; from FileMessageSerializer's elements. */
@Serializable
@SerialName("file")
data class FileContent(
    val text: String,
    val altText: String?,
    val mediaUrl: String,
    val mediaType: String,
    val mediaSize: Long,
    val attachmentId: String?,
    val sourceType: SourceType = SourceType.BOT,
    override val blockChatInput: Boolean? = false,
) : ContentBase(ContentType.FILE) {
    /** The name the file is saved under: the last part of its URL. */
    val fileName: String
        get() = mediaUrl.substringAfterLast('/')
}
