/*
 * Exception with a shared INSTANCE signalling that a user already exists, plus a constructor
 * accepting any message.
 */
package zendesk.conversationkit.android;

public final class UserAlreadyExistsException extends ConversationKitException {
    public static final UserAlreadyExistsException INSTANCE = new UserAlreadyExistsException("A user already exists for this client.");

    public UserAlreadyExistsException(String str) {
        super(str);
    }
}
