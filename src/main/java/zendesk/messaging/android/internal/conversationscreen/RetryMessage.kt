package zendesk.messaging.android.internal.conversationscreen

import app.serialization.Message

/** Screen event to send a message that failed to send once more. */
internal data class RetryMessage(val message: Message) : ConversationScreenEvent()
