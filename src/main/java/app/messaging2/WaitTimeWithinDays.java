package app.messaging2;

import zendesk.ui.android.R;

/**
 * Wait time within upperDays days; equals and hashCode compare upperDays only.
 */
public final class WaitTimeWithinDays extends WaitTime {
    public final int upperDays;

    public WaitTimeWithinDays(int upperDays) {
        // The resource id is fixed for this class, so equality can ignore it.
        super(R.string.zuia_static_wait_time_banner_join_within_days);
        this.upperDays = upperDays;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitTimeWithinDays)) {
            return false;
        }
        return this.upperDays == ((WaitTimeWithinDays) obj).upperDays;
    }

    public final int hashCode() {
        return Integer.hashCode(this.upperDays);
    }

    @Override
    public final String toString() {
        return unnamed.ComposeHelpers.builderInt(this.upperDays, "WithinDays(upperDays=", ")").toString();
    }
}
