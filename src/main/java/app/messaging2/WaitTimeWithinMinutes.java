package app.messaging2;

import zendesk.ui.android.R;

/**
 * Wait time within upperMinutes minutes; equals and hashCode compare upperMinutes only.
 */
public final class WaitTimeWithinMinutes extends WaitTime {
    public final int upperMinutes;

    public WaitTimeWithinMinutes(int upperMinutes) {
        // The resource id is fixed for this class, so equality can ignore it.
        super(R.string.zuia_static_wait_time_banner_join_within_minutes);
        this.upperMinutes = upperMinutes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitTimeWithinMinutes)) {
            return false;
        }
        return this.upperMinutes == ((WaitTimeWithinMinutes) obj).upperMinutes;
    }

    public final int hashCode() {
        return Integer.hashCode(this.upperMinutes);
    }

    @Override
    public final String toString() {
        return unnamed.ComposeHelpers.builderInt(this.upperMinutes, "WithinMinutes(upperMinutes=", ")").toString();
    }
}
