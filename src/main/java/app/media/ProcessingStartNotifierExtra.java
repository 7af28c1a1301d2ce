/*
 * Behaves exactly like ProcessingStartNotifier: invocation passes the captured model, 1.0F and
 * false to the listener's onMediaProcessing and yields Unit, while a null listener yields null and
 * no call.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.AlbumMediaModel;
import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcessingStartNotifierExtra extends tc.i_2 implements Function2 {
    public final ElneTiaMediaProcessListener listener;
    public final AlbumMediaModel model;

    public ProcessingStartNotifierExtra(ElneTiaMediaProcessListener listener, AlbumMediaModel model, sc.a_2 continuation) {
        super(2, continuation);
        this.listener = listener;
        this.model = model;
    }

    @Override
    public final sc.a_2 create(Object value, sc.a_2 continuation) {
        return new ProcessingStartNotifierExtra(listener, model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        sc.a_2 typedContinuation = (sc.a_2) continuation;
        // Each invoke creates and runs its own instance, so the listener hears once per
        // invocation.
        return new ProcessingStartNotifierExtra(listener, model, typedContinuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        pc.u.b(result);
        ElneTiaMediaProcessListener listener = this.listener;
        if (listener != null) {
            // The model goes through as captured, null included, with 1.0F and false rather than
            // the true of the done notifiers.
            listener.onMediaProcessing(model, 1.0F, false);
            return Unit.INSTANCE;
        }
        return null;
    }
}
