package zendesk.messaging.android.internal.conversationscreen

/**
 * The user allowed a permission the attach menu asked for: the rationale is hidden again.
 */
internal object RequestGranted : ConversationScreenEvent()
