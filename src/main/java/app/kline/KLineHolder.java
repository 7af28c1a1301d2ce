package app.kline;

import com.zalribex.kline.KLineFragment;

/**
 * These are plain statics, neither volatile nor synchronised, and shared process-wide.
 */
public abstract class KLineHolder {
    public static int chartType;
    public static KLineFragment fragment;

    // Loads the chart engine enum together with this holder.
    static {
        ChartEngine defaultEngine = ChartEngine.TradingView;
    }
}
