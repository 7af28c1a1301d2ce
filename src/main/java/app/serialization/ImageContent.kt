/*
 * Serializable image content, registered as "image" and as ContentType.IMAGE with its base class.
 * It carries a remote media URL, an optional local URI, the media type and size, and optional
 * actions, HTML text and alt text. sourceType defaults to BOT and blockChatInput defaults to
 * false.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("image")
data class ImageContent (
    val text: String,
    val mediaUrl: String,
    val localUri: String?,
    val mediaType: String,
    val mediaSize: Long,
    val actions: List<MessageAction>? = null,
    val attachmentId: String?,
    val htmlText: String? = null,
    val altText: String? = null,
    val sourceType: SourceType = SourceType.BOT,
    override val blockChatInput: Boolean? = false,
) : ContentBase(ContentType.IMAGE) {
    // Text form is reported under the short content name "Image"
    override fun toString(): String =
        "Image(text=$text, mediaUrl=$mediaUrl, localUri=$localUri, mediaType=$mediaType, mediaSize=$mediaSize, " +
            "actions=$actions, attachmentId=$attachmentId, htmlText=$htmlText, altText=$altText, " +
            "sourceType=$sourceType, blockChatInput=$blockChatInput)"
}
