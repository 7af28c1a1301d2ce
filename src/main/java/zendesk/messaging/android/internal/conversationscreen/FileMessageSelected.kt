package zendesk.messaging.android.internal.conversationscreen

import app.serialization.EssentialMessageData

/**
 * The user picked a message that carries a file.
 */
internal data class FileMessageSelected(val message: EssentialMessageData) : ConversationScreenEvent()
