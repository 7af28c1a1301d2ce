package conversation.rest.model

import kotlinx.serialization.Serializable

/**
 * The content of a message the client sends; each subtype is told by its "type" serial name.
 */
@Serializable
internal sealed class MessageContent
