package app.messaging2;

import zendesk.ui.android.R;

/**
 * Hour range from lowerHours to upperHours; nothing checks that lower is at most upper.
 */
public final class WaitTimeHourlyRange extends WaitTime {
    public final int lowerHours;
    public final int upperHours;

    public WaitTimeHourlyRange(int lowerHours, int upperHours) {
        // The resource id is fixed, so only the two bounds decide equality.
        super(R.string.zuia_static_wait_time_banner_join_hours);
        this.lowerHours = lowerHours;
        this.upperHours = upperHours;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitTimeHourlyRange)) {
            return false;
        }
        WaitTimeHourlyRange waitTimeHourlyRange = (WaitTimeHourlyRange) obj;
        return this.lowerHours == waitTimeHourlyRange.lowerHours && this.upperHours == waitTimeHourlyRange.upperHours;
    }

    public final int hashCode() {
        // The hash is 31 * lowerHours + upperHours, so (1, 3) gives 34.
        return Integer.hashCode(this.upperHours) + (Integer.hashCode(this.lowerHours) * 31);
    }

    @Override
    public final String toString() {
        return unnamed.ComposeHelpers.builderIntPair(this.lowerHours, "HourlyRange(lowerHours=", this.upperHours, ", upperHours=", ")").toString();
    }
}
