package ui

import java.io.File

/** A finished download of a message's attachment, saved as [attachment]. */
internal data class UserUpdateAction(
    val attachment: File,
    val originalFileName: String,
    val messageId: String,
    val conversationId: String,
)

/** A download of a message's attachment that failed. */
internal data class UserIdentityAction(
    val originalFileName: String,
    val messageId: String,
    val conversationId: String,
)
