/*
 * Models text message content that can carry actions, HTML text and a payload. It is encoded under
 * the discriminator "text".
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted fields take their defaults when decoded: sourceType becomes BOT, blockChatInput becomes
 * false, and the other optional fields become null.
 */
@Serializable
@SerialName("text")
data class TextMessage(
    val text: String,
    val actions: List<MessageAction>? = null,
    val htmlText: String? = null,
    val sourceType: SourceType = SourceType.BOT,
    override val blockChatInput: Boolean? = false,
    val payload: String? = null,
) : ContentBase(ContentType.TEXT) {
    /**
     * Lists all six properties under the label Text.
     */
    override fun toString(): String =
        "Text(text=$text, actions=$actions, htmlText=$htmlText, sourceType=$sourceType, blockChatInput=$blockChatInput, payload=$payload)"
}
