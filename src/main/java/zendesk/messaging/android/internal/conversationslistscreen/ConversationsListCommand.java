package zendesk.messaging.android.internal.conversationslistscreen;

/**
 * Declares no methods. Commands are told apart only by their type.
 */
public interface ConversationsListCommand { // NOPMD - Tag interface
}
