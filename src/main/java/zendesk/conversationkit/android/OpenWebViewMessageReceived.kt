/*
 * Result value grouping a URL string, a message action size, a conversation id and a source type.
 */
package zendesk.conversationkit.android

import app.serialization.MessageActionSize
import app.serialization.SourceType

data class OpenWebViewMessageReceived(
    val url: String,
    val size: MessageActionSize,
    val conversationId: String,
    val source: SourceType
) : ConversationKitResult()
