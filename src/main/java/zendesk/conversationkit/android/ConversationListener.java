/*
 * Interface declaring no methods, so implementing it imposes no obligations.
 */
package zendesk.conversationkit.android;

public interface ConversationListener {
}
