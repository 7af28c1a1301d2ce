package zendesk.messaging.android.internal.conversationscreen

/** One entry of the conversation screen's message log, as ConversationItemsBuilder builds it. */
internal typealias MessagingItem = model.ConversationLogEntry
