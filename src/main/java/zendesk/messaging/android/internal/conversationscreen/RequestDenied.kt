package zendesk.messaging.android.internal.conversationscreen

/**
 * The user refused a permission the attach menu asked for: the screen shows why it is needed.
 */
internal object RequestDenied : ConversationScreenEvent()
