package zendesk.messaging.android.internal.conversationscreen;

/**
 * A single user or screen input event handled by the conversation screen view model.
 */
public abstract class ConversationScreenEvent {
}
