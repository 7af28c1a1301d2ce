/*
 * Coroutine body that notifies the captured listener through onMediaProcessing with the model,
 * 0.01F and false, and returns Unit; a null listener means no call and a null return.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.AlbumMediaModel;
import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcessingInitNotifier extends tc.i_2 implements Function2 {
    public final ElneTiaMediaProcessListener listener;
    public final AlbumMediaModel model;

    public ProcessingInitNotifier(ElneTiaMediaProcessListener listener, AlbumMediaModel model, sc.a_2 continuation) {
        super(2, continuation);
        this.listener = listener;
        this.model = model;
    }

    @Override
    public final sc.a_2 create(Object value, sc.a_2 continuation) {
        return new ProcessingInitNotifier(listener, model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        sc.a_2 typedContinuation = (sc.a_2) continuation;
        // A new instance runs per invocation, so each call to invoke reports once more.
        return new ProcessingInitNotifier(listener, model, typedContinuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        pc.u.b(result);
        ElneTiaMediaProcessListener listener = this.listener;
        if (listener != null) {
            // Among the onMediaProcessing notifiers here, only this one passes 0.01F rather than
            // 1.0F.
            listener.onMediaProcessing(model, 0.01F, false);
            return Unit.INSTANCE;
        }
        return null;
    }
}
