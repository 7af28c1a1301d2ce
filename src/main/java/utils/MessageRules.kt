package utils

import app.serialization.ContentBase
import app.serialization.Conversation
import app.serialization.Email
import app.serialization.FileContent
import app.serialization.Form
import app.serialization.FormResponse
import app.serialization.ImageContent
import app.serialization.Message
import app.serialization.SelectElement
import app.serialization.Sent
import app.serialization.Text
import zendesk.conversationkit.android.internal.user.JwtClaims

/** A JWT is invalid when it can't be read, names no user, or is past its expiry. */
internal fun isInvalid(claims: JwtClaims?): Boolean =
    claims?.externalId == null || (claims.expiresAt != null && claims.expiresAt * 1000 < System.currentTimeMillis())

/** Files and images that a message carries are served only to the user's own calls. */
internal fun requiresAuthorization(content: ContentBase): Boolean = content is FileContent || content is ImageContent

/** A message received from the server has been sent; it takes the place of its pending copy, if any. */
internal fun enrichMessage(message: Message, conversation: Conversation): Message {
    val pending = conversation.messages.firstOrNull { it.localId == message.localId && it.id != message.id }
    return fillFormResponse(message, conversation).copy(status = Sent(), localId = pending?.localId ?: message.localId)
}

/**
 * Copies the settings of the quoted form's fields (placeholder, sizes, options) into a form response
 * message. A response whose quoted message is missing or is not a Form is returned unchanged.
 */
internal fun fillFormResponse(message: Message, conversation: Conversation): Message {
    val content = message.content as? FormResponse ?: return message
    val form = conversation.messages.firstOrNull { it.id == content.quotedMessageId }?.content as? Form ?: return message
    // Fields are paired by id, and a field with no counterpart of the same type keeps its own values.
    val fields = content.fields.map { field ->
        when (val original = form.fields.firstOrNull { it.id == field.id }) {
            is Text -> (field as? Text)?.copy(placeholder = original.placeholder, minSize = original.minSize, maxSize = original.maxSize) ?: field
            is Email -> (field as? Email)?.copy(placeholder = original.placeholder) ?: field
            is SelectElement -> (field as? SelectElement)?.copy(placeholder = original.placeholder, options = original.options, selectSize = original.selectSize) ?: field
            null -> field
        }
    }
    return message.copy(content = FormResponse(content.quotedMessageId, fields))
}
