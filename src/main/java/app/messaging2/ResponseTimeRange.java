package app.messaging2;

/**
 * Pair of long bounds; nothing checks that lower is at most upper, and equality compares both.
 */
public final class ResponseTimeRange {

    public final long lower;

    public final long upper;

    public ResponseTimeRange(long lower, long upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseTimeRange)) {
            return false;
        }
        ResponseTimeRange responseTimeRange = (ResponseTimeRange) obj;
        return this.lower == responseTimeRange.lower && this.upper == responseTimeRange.upper;
    }

    public final int hashCode() {
        // Long.hashCode folds the high and low halves together; for small values it is the value
        // itself, so (2, 5) gives 31 * 2 + 5 = 67.
        return Long.hashCode(this.upper) + (Long.hashCode(this.lower) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ResponseTime(lower=").append(this.lower).append(", upper=");
        return builder.append(this.upper).append(")").toString();
    }
}
