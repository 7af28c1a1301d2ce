package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A button that opens [uri] in the conversation extension, at [size] of the screen. */
@Serializable
@SerialName("webview")
data class WebViewAction(
    override val id: String,
    val text: String,
    val uri: String,
    val size: MessageActionSize = MessageActionSize.TALL,
) : MessageAction()
