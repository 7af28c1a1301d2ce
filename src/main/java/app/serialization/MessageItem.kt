/*
 * Holds one message item: a title, optional description and media, actions, a size and optional
 * string metadata.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable
data class MessageItem(
    val title: String,
    val description: String?,
    val actions: List<MessageAction>,
    val size: MessageSize,
    val metadata: Map<String, String?>?,
    val mediaUrl: String?,
    val mediaType: String?,
)
