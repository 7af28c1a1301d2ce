/*
 * Keeps the K-line rise and fall colours and the current ColorScheme in static state.
 * setColorScheme sets upColor and downColor for the chosen scheme, logs the choice, then publishes
 * the scheme on colorSchemeFlow. At class load both start as green-up, red-down.
 */
package com.selsaren.lib.flutter;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class KLineColorConfig {
    public static final ColorScheme defaultColorScheme = ColorScheme.GreenUpRedDown;
    public static final MutableStateFlow<ColorScheme> colorSchemeFlow;
    // ARGB colours for rising and falling candles
    public static long upColor;
    public static long downColor;

    public static void setColorScheme(ColorScheme colorSchedule) {
        // Any value other than GreenUpRedDown, including null, takes the red-up branch.
        if (colorSchedule == ColorScheme.GreenUpRedDown) {
            upColor = 0xFF28C189L;
            downColor = 0xFFF23C75L;
            com.blankj.utilcode.util.LogUtils.i("FlutterConfig", "设置K线颜色模式为绿涨红跌");
        } else {
            upColor = 0xFFF23C75L;
            downColor = 0xFF28C189L;
            com.blankj.utilcode.util.LogUtils.i("FlutterConfig", "设置K线颜色模式为红涨绿跌");
        }

        // The colours are assigned before the flow emits, so a collector reading upColor and
        // downColor sees the new pair.
        colorSchemeFlow.setValue(colorSchedule);
    }

    static {
        // These starting colours match the GreenUpRedDown branch of setColorScheme.
        colorSchemeFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(defaultColorScheme);
        upColor = 0xFF28C189L;
        downColor = 0xFFF23C75L;
    }
}
