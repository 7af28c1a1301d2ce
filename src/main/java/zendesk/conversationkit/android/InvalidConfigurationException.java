/*
 * Exception for invalid configuration. Its shared INSTANCE carries a fixed message, and the public
 * constructor still accepts any other message text.
 */
package zendesk.conversationkit.android;

public final class InvalidConfigurationException extends ConversationKitException {
    public static final InvalidConfigurationException INSTANCE = new InvalidConfigurationException("The provided parameters were not valid to create an instance of ConversationKit.");

    public InvalidConfigurationException(String str) {
        super(str);
    }
}
