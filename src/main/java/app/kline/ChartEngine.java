package app.kline;

import org.jetbrains.annotations.NotNull;

import app.enums.EnumEntries;

public enum ChartEngine {
    TradingView,
    FlutterKline;

    /**
     * Built once at class load from values(), which keeps declaration order.
     */
    private static final EnumEntries entries = com.bumptech.glide.c_2.n(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
