/*
 * A stateless DownloadStatus marker whose toString gives "Start". Any two StartState objects
 * compare equal and share a constant hash code, so new copies behave the same as INSTANCE in sets
 * and maps.
 */
package app.player.state;

import status.DownloadStatus;

public final class StartState
        extends DownloadStatus {
    public static final StartState INSTANCE = new StartState();

    public StartState() {
        super();
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof StartState)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -485763871;
    }

    @Override
    public final String toString() {
        return "Start";
    }
}
