package zendesk.messaging.android.internal.analytics;

import org.jetbrains.annotations.NotNull;

public enum TriggerType {
    /**
     * analyticsValue is the lowercase string used for analytics; renaming a constant leaves it
     * unchanged.
     */
    CLICK("click"),
    AUTOMATICAL("automatical");

    /**
     * Entries are built once from values(), in declaration order.
     */
    private static final uc.a_2 $ENTRIES = com.bumptech.glide.c_2.n(values());

    @NotNull
    private final String analyticsValue;

    TriggerType(String analyticsValue) {
        this.analyticsValue = analyticsValue;
    }

    @NotNull
    public static uc.a_2 getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getAnalyticsValue() {
        return this.analyticsValue;
    }
}
