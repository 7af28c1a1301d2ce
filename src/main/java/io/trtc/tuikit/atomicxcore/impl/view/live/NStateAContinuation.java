package io.trtc.tuikit.atomicxcore.impl.view.live;

/**
 * Continuation for LiveCoreViewActions.stateA; it carries only a label and the last result.
 */
public final class NStateAContinuation extends tc.c_2 {
    public int label;
    public Object result;

    public NStateAContinuation(tc.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this call as a resumption for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters stateA with a null first argument and this object.
        return LiveCoreViewActions.stateA(null, this);
    }
}
