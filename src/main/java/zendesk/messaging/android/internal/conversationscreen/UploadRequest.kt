package zendesk.messaging.android.internal.conversationscreen

/** Screen event to load the messages of [conversationId] sent before [beforeTimestamp] (the oldest one shown). */
internal data class UploadRequest(val conversationId: String, val beforeTimestamp: Double) : ConversationScreenEvent()
