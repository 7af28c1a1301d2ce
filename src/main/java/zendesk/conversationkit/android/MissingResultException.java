/*
 * Exception with a shared INSTANCE for calls that have no result to return, plus a constructor for
 * custom messages.
 */
package zendesk.conversationkit.android;

public final class MissingResultException extends ConversationKitException {
    public static final MissingResultException INSTANCE = new MissingResultException("No ConversationKitResult to return for this call.");

    public MissingResultException(String str) {
        super(str);
    }
}
