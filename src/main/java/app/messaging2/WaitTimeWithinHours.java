package app.messaging2;

import zendesk.ui.android.R;

/**
 * Wait time within upperHours hours; equals and hashCode compare upperHours only.
 */
public final class WaitTimeWithinHours extends WaitTime {
    public final int upperHours;

    public WaitTimeWithinHours(int upperHours) {
        // The resource id is fixed for this class, so equality can ignore it.
        super(R.string.zuia_static_wait_time_banner_join_within_hours);
        this.upperHours = upperHours;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitTimeWithinHours)) {
            return false;
        }
        return this.upperHours == ((WaitTimeWithinHours) obj).upperHours;
    }

    public final int hashCode() {
        return Integer.hashCode(this.upperHours);
    }

    @Override
    public final String toString() {
        return unnamed.ComposeHelpers.builderInt(this.upperHours, "WithinHours(upperHours=", ")").toString();
    }
}
