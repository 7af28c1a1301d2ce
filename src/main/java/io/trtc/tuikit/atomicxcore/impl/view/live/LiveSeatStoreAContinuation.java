/*
 * Carries the suspended state of collectSeatList: on resume, invokeSuspend stores the incoming
 * value, flags label and calls collectSeatList on owner directly with a null store and this
 * object.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore;

public final class LiveSeatStoreAContinuation extends tc.c_2 {
    public int label;
    public final LiveStateSyncer owner;
    public Object result;

    public LiveSeatStoreAContinuation(LiveStateSyncer liveStateSyncer, tc.c_2 continuation) {
        super(continuation);
        this.owner = liveStateSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this call as a resumption for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectSeatList((LiveSeatStore) null, this);
    }
}
