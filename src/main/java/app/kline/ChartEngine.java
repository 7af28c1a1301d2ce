/*
 * Lists the two chart engines and exposes them as an EnumEntries list built once from values().
 */
package app.kline;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChartEngine {
    TradingView,
    FlutterKline;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
