package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A web view action: tapping it opens [uri] in a conversation extension sheet of [size]; [fallback]
 * is the page to open where no extension can be shown.
 */
@Serializable
@SerialName("webview")
data class WebViewAction(
    override val id: String,
    val text: String,
    val uri: String,
    val fallback: String,
    val size: MessageActionSize = MessageActionSize.FULL,
) : MessageAction(ActionType.WEBVIEW)
