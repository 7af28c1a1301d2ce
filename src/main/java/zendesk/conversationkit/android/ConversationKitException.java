/*
 * Abstract base for the kit's exceptions. It extends Throwable directly, so catch (Exception e)
 * does not catch it. getMessage is final and returns the stored message.
 */
package zendesk.conversationkit.android;

import org.jetbrains.annotations.NotNull;

public abstract class ConversationKitException extends Throwable {
    @NotNull
    private final String message;

    public ConversationKitException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
