package zendesk.messaging.android.internal.conversationslistscreen;

// Tag interface.
public interface ConversationsListEvent {
}
