/*
 * Abstract base with no members; it can only be instantiated through concrete subclasses.
 */
package zendesk.conversationkit.android;

public abstract class ConversationKitEvent {
}
