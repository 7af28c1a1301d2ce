/*
 * Coroutine body that reports the captured model to the captured listener through
 * onMediaProcessing with 1.0F and true, then returns Unit; with a null listener it makes no call
 * and returns null.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.AlbumMediaModel;
import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcessingDoneNotifier extends tc.i_2 implements Function2 {
    public final ElneTiaMediaProcessListener listener;
    public final AlbumMediaModel model;

    public ProcessingDoneNotifier(ElneTiaMediaProcessListener listener, AlbumMediaModel model, sc.a_2 continuation) {
        super(2, continuation);
        this.listener = listener;
        this.model = model;
    }

    @Override
    public final sc.a_2 create(Object value, sc.a_2 continuation) {
        return new ProcessingDoneNotifier(listener, model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        sc.a_2 typedContinuation = (sc.a_2) continuation;
        // Each invoke builds a separate instance and runs it at once, so every invocation sends
        // one more onMediaProcessing call.
        return new ProcessingDoneNotifier(listener, model, typedContinuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        pc.u.b(result);
        ElneTiaMediaProcessListener listener = this.listener;
        if (listener != null) {
            listener.onMediaProcessing(model, 1.0F, true);
            return Unit.INSTANCE;
        }
        return null;
    }
}
