/*
 * Static helpers for analytics: one packs a mode and a snapshot's session, anchor and ended values
 * into an event map, the other abbreviates counts.
 */
package com.selsaren.business.live;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

public abstract class LiveAnalyticsUtils {
    public static Map<String, Object> buildEventParams(String str, LiveSnapshot liveSnapshot) {
        Map<String, Object> h = kotlin.collections.MapsKt.mapOf(new Pair("mode", str), new Pair("sessionId", liveSnapshot.getSessionId()), new Pair("anchorId", liveSnapshot.getAnchorId()), new Pair("ended", liveSnapshot.getEnded()));
        return h;
    }

    @Nullable
    public static String formatCount(int i) {
        Pair pair;
        // Zero and negatives give null, so callers must handle a missing label.
        if (i <= 0) {
            return null;
        }
        if (i < 0) {
            i = 0;
        }
        if (i < 1000) {
            return String.valueOf(i);
        }
        if (i < 1000000) {
            pair = new Pair(1000, "K");
        } else {
            pair = new Pair(1000000, "M");
        }
        int intValue = ((Number) pair.getFirst()).intValue();
        String str = (String) pair.getSecond();
        // Keeps one decimal by truncation. 1234 divides by 100 to 12, giving 1.2K; 1000 gives 10
        // and 1K; 999999 gives 9999 and 999.9K, never rounding up to 1M.
        int i2 = i / (intValue / 10);
        int i3 = i2 / 10;
        int i4 = i2 % 10;
        if (i4 == 0) {
            return i3 + str;
        }
        return i3 + "." + i4 + str;
    }
}
