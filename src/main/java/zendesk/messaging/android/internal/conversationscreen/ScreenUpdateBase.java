/*
 * Empty abstract base class that declares no fields or methods.
 */
package zendesk.messaging.android.internal.conversationscreen;

public abstract class ScreenUpdateBase {
}
