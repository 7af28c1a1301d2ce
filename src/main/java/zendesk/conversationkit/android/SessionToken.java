/*
 * Immutable wrapper around one token string, fixed at construction and publicly readable.
 */
package zendesk.conversationkit.android;

public final class SessionToken {
    public final String token;

    public SessionToken(String token) {
        this.token = token;
    }
}
