package app.serialization

/**
 * The fields that make two messages the same message: its equality, hash and string form. The age
 * and the received time, which differ between copies of one message, are left out.
 */
internal data class MessageEssentials(
    val id: String,
    val author: Author,
    val status: FailableMessageContent,
    val created: java.util.Date?,
    val content: ContentBase,
    val metadata: Map<String, Any>?,
    val responseToMessage: String?,
    val localId: String,
    val remoteId: String?,
) {
    constructor(message: EssentialMessageData) : this(
        message.id, message.author, message.status, message.created, message.content, message.metadata,
        message.responseToMessage, message.localId, message.remoteId,
    )
}
