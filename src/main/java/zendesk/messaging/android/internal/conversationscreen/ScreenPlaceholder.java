/*
 * Empty abstract base with no members, so subclasses provide all behavior.
 */
package zendesk.messaging.android.internal.conversationscreen;

public abstract class ScreenPlaceholder {
}
