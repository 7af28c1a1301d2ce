/*
 * Throwable base whose subclasses supply description, data payload and message.
 */
package app.player;

public abstract class PlayerError extends Throwable {

    public abstract String getDescription();

    public abstract Object getData();

    @Override
    public abstract String getMessage();

}
