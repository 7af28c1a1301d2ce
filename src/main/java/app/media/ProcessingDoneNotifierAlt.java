/*
 * Same behavior as ProcessingDoneNotifier: on invocation it passes the captured model, 1.0F and
 * true to the listener's onMediaProcessing and returns Unit, or returns null without any call when
 * the listener is null.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.AlbumMediaModel;
import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcessingDoneNotifierAlt extends tc.i_2 implements Function2 {
    public final ElneTiaMediaProcessListener listener;
    public final AlbumMediaModel model;

    public ProcessingDoneNotifierAlt(ElneTiaMediaProcessListener listener, AlbumMediaModel model, sc.a_2 continuation) {
        super(2, continuation);
        this.listener = listener;
        this.model = model;
    }

    @Override
    public final sc.a_2 create(Object value, sc.a_2 continuation) {
        return new ProcessingDoneNotifierAlt(listener, model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        sc.a_2 typedContinuation = (sc.a_2) continuation;
        // Every invoke runs a freshly built instance, so two invocations produce two
        // onMediaProcessing calls.
        return new ProcessingDoneNotifierAlt(listener, model, typedContinuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        pc.u.b(result);
        ElneTiaMediaProcessListener listener = this.listener;
        if (listener != null) {
            // The model is passed as captured, so a null model reaches onMediaProcessing
            // unchanged.
            listener.onMediaProcessing(model, 1.0F, true);
            return Unit.INSTANCE;
        }
        return null;
    }
}
