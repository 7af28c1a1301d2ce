/*
 * Process-wide static holder for risk SDK objects and a token.
 */
package app.risk;

import com.dx.mobile.risk.RiskApp;
import com.dx.mobile.risk.RiskSdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class RiskHolder {
    public static volatile RiskApp app;
    /**
     * One thread runs queued tasks one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new TokenThreadFactory(0));
    public static volatile RiskSdk sdk;
    public static volatile String token;
}
