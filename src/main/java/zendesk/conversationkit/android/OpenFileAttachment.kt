/*
 * Result value pairing a java.io.File with the id of a conversation.
 */
package zendesk.conversationkit.android

import java.io.File

data class OpenFileAttachment(
    val file: File,
    val conversationId: String
) : ConversationKitResult()
