/*
 * Memberless abstract base type; only concrete subclasses can be instantiated.
 */
package zendesk.conversationkit.android;

public abstract class ConversationKitResult {
}
