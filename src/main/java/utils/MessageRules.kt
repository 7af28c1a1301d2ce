package utils

import app.serialization.ContentBase
import app.serialization.Conversation
import app.serialization.FileContent
import app.serialization.ImageContent
import app.serialization.Message
import app.serialization.Sent
import zendesk.conversationkit.android.internal.user.JwtClaims

/** A JWT is invalid when it can't be read, names no user, or is past its expiry. */
internal fun isInvalid(claims: JwtClaims?): Boolean =
    claims?.externalId == null || (claims.expiresAt != null && claims.expiresAt * 1000 < System.currentTimeMillis())

/** Files and images that a message carries are served only to the user's own calls. */
internal fun requiresAuthorization(content: ContentBase): Boolean = content is FileContent || content is ImageContent

/** A message received from the server has been sent; it takes the place of its pending copy, if any. */
internal fun enrichMessage(message: Message, conversation: Conversation): Message {
    val pending = conversation.messages.firstOrNull { it.localId == message.localId && it.id != message.id }
    return message.copy(status = Sent(), localId = pending?.localId ?: message.localId)
}
