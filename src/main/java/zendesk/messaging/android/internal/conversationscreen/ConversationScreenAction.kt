package zendesk.messaging.android.internal.conversationscreen

/** An action of the conversation screen: one of its events (ConversationScreenEvent). */
internal typealias ConversationScreenAction = ConversationScreenEvent
