/*
 * Exception with a reusable INSTANCE for actions refused in the current state; other messages go
 * through the constructor.
 */
package zendesk.conversationkit.android;

public final class InvalidStateException extends ConversationKitException {
    public static final InvalidStateException INSTANCE = new InvalidStateException("Action cannot be performed in current state of the SDK.");

    public InvalidStateException(String str) {
        super(str);
    }
}
