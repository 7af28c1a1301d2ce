package app.messaging2;

import zendesk.ui.android.R;

/**
 * Minute range from lowerMinutes to upperMinutes; nothing checks that lower is at most upper.
 */
public final class WaitTimeMinuteRange extends WaitTime {
    public final int lowerMinutes;
    public final int upperMinutes;

    public WaitTimeMinuteRange(int lowerMinutes, int upperMinutes) {
        // The resource id is fixed, so only the two bounds decide equality.
        super(R.string.zuia_static_wait_time_banner_join_minutes);
        this.lowerMinutes = lowerMinutes;
        this.upperMinutes = upperMinutes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitTimeMinuteRange)) {
            return false;
        }
        WaitTimeMinuteRange waitTimeMinuteRange = (WaitTimeMinuteRange) obj;
        return this.lowerMinutes == waitTimeMinuteRange.lowerMinutes && this.upperMinutes == waitTimeMinuteRange.upperMinutes;
    }

    public final int hashCode() {
        // The hash is 31 * lowerMinutes + upperMinutes, so (10, 20) gives 330.
        return Integer.hashCode(this.upperMinutes) + (Integer.hashCode(this.lowerMinutes) * 31);
    }

    @Override
    public final String toString() {
        return unnamed.ComposeHelpers.builderIntPair(this.lowerMinutes, "MinuteRange(lowerMinutes=", this.upperMinutes, ", upperMinutes=", ")").toString();
    }
}
