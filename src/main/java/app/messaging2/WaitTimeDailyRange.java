package app.messaging2;

import zendesk.ui.android.R;

/**
 * Day range from lowerDays to upperDays; nothing checks that lower is at most upper.
 */
public final class WaitTimeDailyRange extends WaitTime {
    public final int lowerDays;
    public final int upperDays;

    public WaitTimeDailyRange(int lowerDays, int upperDays) {
        // The resource id is fixed, so only the two bounds decide equality.
        super(R.string.zuia_static_wait_time_banner_join_days);
        this.lowerDays = lowerDays;
        this.upperDays = upperDays;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitTimeDailyRange)) {
            return false;
        }
        WaitTimeDailyRange waitTimeDailyRange = (WaitTimeDailyRange) obj;
        return this.lowerDays == waitTimeDailyRange.lowerDays && this.upperDays == waitTimeDailyRange.upperDays;
    }

    public final int hashCode() {
        // The hash is 31 * lowerDays + upperDays, so (2, 5) gives 67.
        return Integer.hashCode(this.upperDays) + (Integer.hashCode(this.lowerDays) * 31);
    }

    @Override
    public final String toString() {
        return unnamed.ComposeHelpers.builderIntPair(this.lowerDays, "DailyRange(lowerDays=", this.upperDays, ", upperDays=", ")").toString();
    }
}
