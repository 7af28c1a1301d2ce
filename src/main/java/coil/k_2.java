/*
 * Suspension state for n.a, keeping five saved values, the resume label and the last result
 * between suspensions.
 */
package coil;

import coroutine.Continuation2;

public final class k_2 extends Continuation2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final n this$0;

    public k_2(n loader, Continuation2 completion) {
        super(completion);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label flags this continuation when n.a is re-entered with it, so
        // that call resumes from the saved state.
        this.label |= Integer.MIN_VALUE;
        return n.a(this.this$0, null, 0, this);
    }
}
