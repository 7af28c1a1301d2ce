package app.messaging2;

/**
 * No fields of its own: any two instances are equal and hash alike, even when they were built with
 * different resourceId values.
 */
public final class WaitTimeWithinMinute extends WaitTime {

    public WaitTimeWithinMinute(int resourceId) {
        super(resourceId);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WaitTimeWithinMinute) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final String toString() {
        return "WithinMinute(minute=1)";
    }
}
