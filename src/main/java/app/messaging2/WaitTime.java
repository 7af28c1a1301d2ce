package app.messaging2;

/**
 * Base of every wait-time variant; each subclass supplies the banner string resource id.
 */
public abstract class WaitTime {
    public final int resourceId;

    public WaitTime(int resourceId) {
        this.resourceId = resourceId;
    }
}
