/*
 * Checked exception whose four constructors mirror Exception's; the no-argument form uses a fixed
 * foreground-activity message.
 */
package app.wakelock;

public final class WakelockException extends Exception {
    public WakelockException(String message) {
        super(message);
    }

    public WakelockException() {
        super("wakelock requires a foreground activity");
    }

    public WakelockException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The message becomes cause.toString(), or null when cause is null.
     */
    public WakelockException(Throwable cause) {
        super(cause);
    }
}
