/*
 * Suspension frame for ScreenEmitter.emit. It keeps the emitter, two object slots this class never
 * touches, the latest result and the resume label.
 */
package zendesk.messaging.android.internal.conversationscreen;

public final class EmitContinuation extends tc.c_2 {
    final ScreenEmitter emitter;
    Object first;
    Object second;
    int label;
    Object result;

    public EmitContinuation(ScreenEmitter emitter, sc.a_2 completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resumed by setting label's sign bit before it re-enters emit.
        label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
