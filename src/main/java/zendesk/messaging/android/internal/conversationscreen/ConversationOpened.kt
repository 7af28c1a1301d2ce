package zendesk.messaging.android.internal.conversationscreen

/** Screen event: the conversation screen opened on its conversation. */
internal object ConversationOpened : ConversationScreenEvent()
