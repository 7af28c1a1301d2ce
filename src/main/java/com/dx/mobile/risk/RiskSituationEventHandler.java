package com.dx.mobile.risk;

/**
 * Both callbacks default to no-ops, so an implementer overrides only the events it needs.
 */
public interface RiskSituationEventHandler {

    default void onClientEvent(RiskSituation situation, int eventType, int eventCode, String detail) {
    }

    default void onServerEvent(RiskSituation situation, String keyword, String message) {
    }
}
