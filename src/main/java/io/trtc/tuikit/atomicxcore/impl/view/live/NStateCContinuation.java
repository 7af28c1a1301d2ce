package io.trtc.tuikit.atomicxcore.impl.view.live;

/**
 * Continuation for LiveCoreViewActions.stateC; it carries only a label and the last result.
 */
public final class NStateCContinuation extends tc.c_2 {
    public int label;
    public Object result;

    public NStateCContinuation(tc.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this call as a resumption for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters stateC with a null first argument and this object.
        return LiveCoreViewActions.stateC(null, this);
    }
}
