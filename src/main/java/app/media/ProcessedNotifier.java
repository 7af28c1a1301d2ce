/*
 * Coroutine body that calls onMediaProcessed on its captured listener and returns Unit, or makes
 * no call and returns null when the listener is null.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcessedNotifier extends tc.i_2 implements Function2 {
    public final ElneTiaMediaProcessListener listener;

    public ProcessedNotifier(ElneTiaMediaProcessListener listener, sc.a_2 continuation) {
        super(2, continuation);
        this.listener = listener;
    }

    @Override
    public final sc.a_2 create(Object value, sc.a_2 continuation) {
        return new ProcessedNotifier(listener, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        sc.a_2 typedContinuation = (sc.a_2) continuation;
        // A new instance per invocation means each call to invoke notifies the listener once more.
        return new ProcessedNotifier(listener, typedContinuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        pc.u.b(result);
        ElneTiaMediaProcessListener listener = this.listener;
        if (listener != null) {
            listener.onMediaProcessed();
            return Unit.INSTANCE;
        }
        // Null rather than Unit marks the no-listener case.
        return null;
    }
}
