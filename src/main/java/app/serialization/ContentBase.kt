package app.serialization

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The content of a message; each subtype is told apart by its serial name. blockChatInput is
 * overridden by the contents that can ask the composer to be blocked.
 */
@Serializable
sealed class ContentBase(@Transient val type: ContentType = ContentType.UNSUPPORTED) {
    open val blockChatInput: Boolean?
        get() = null
}
