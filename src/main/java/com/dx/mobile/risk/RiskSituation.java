package com.dx.mobile.risk;

import java.util.Map;

/**
 * The device's risk situation as an app sees it; an update reports it again after an optional delay.
 */
public interface RiskSituation {

    RiskApp getRiskApp();

    void scheduleUpdateSituation();

    void scheduleUpdateSituation(long delay);

    void scheduleUpdateSituation(Map<String, String> extra);

    void scheduleUpdateSituation(long delay, Map<String, String> extra);
}
