/*
 * Two trigger kinds, each paired with the lowercase string reported as its analytics value.
 */
package zendesk.messaging.android.internal.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum TriggerType {
    CLICK("click"),
    AUTOMATICAL("automatical");

    /**
     * Built once at class load, so getEntries returns the same object on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String analyticsValue;

    TriggerType(String analyticsValue) {
        this.analyticsValue = analyticsValue;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getAnalyticsValue() {
        return this.analyticsValue;
    }
}
