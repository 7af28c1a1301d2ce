/*
 * A stateless DownloadStatus marker with INSTANCE as its shared value. equals treats every
 * IdleState as equal and hashCode returns a constant to match, so a separately built IdleState
 * still equals INSTANCE.
 */
package app.player.state;

import status.DownloadStatus;

public final class IdleState
        extends DownloadStatus {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super();
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof IdleState)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1092364117;
    }

    @Override
    public final String toString() {
        return "IDLE";
    }
}
