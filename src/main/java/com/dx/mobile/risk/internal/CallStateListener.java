/*
 * Forwards each call-state change, delivered on the executor passed to the constructor, to the
 * stored callback, which is cast to StateLogger before setCallState is called.
 */
package com.dx.mobile.risk.internal;

import android.telephony.PhoneStateListener;

import java.util.concurrent.Executor;

public class CallStateListener extends PhoneStateListener {
    public final StateListener cb;

    public CallStateListener(Executor executor, StateListener callback) {
        super(executor);
        this.cb = callback;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        ((StateLogger) cb).setCallState(state);
    }
}
