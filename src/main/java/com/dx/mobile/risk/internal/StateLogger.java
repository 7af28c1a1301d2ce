package com.dx.mobile.risk.internal;

/**
 * Keeps the last call state (TelephonyManager.CALL_STATE_*) for the SDK's collectors.
 */
public final class StateLogger implements StateListener {

    public volatile int callState;

    public void setCallState(int state) {
        this.callState = state;
    }
}
