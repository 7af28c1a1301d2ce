/*
 * Coroutine body that reports progress 0.5 with a false flag to an optional process listener for
 * one media model. Both create and invoke build new instances sharing the captured listener and
 * model.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.AlbumMediaModel;
import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.e0_2;

import pc.ResultKt;

import sc.Continuation2;

import tc.SuspendLambda;

public final class MediaHalfProgressAltNotifier extends SuspendLambda implements Function2 {
    public final ElneTiaMediaProcessListener listener;
    public final AlbumMediaModel model;

    public MediaHalfProgressAltNotifier(ElneTiaMediaProcessListener listener, AlbumMediaModel model, Continuation2 cont) {
        super(2, cont);
        this.listener = listener;
        this.model = model;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 cont) {
        return new MediaHalfProgressAltNotifier(listener, model, cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        e0_2 cs = (e0_2) scope;
        Continuation2 continuation = (Continuation2) cont;
        // Each invocation runs a newly built instance immediately with the supplied continuation.
        // The scope argument is cast and unused beyond that.
        return new MediaHalfProgressAltNotifier(listener, model, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If result holds a failure, it is thrown here and the halfway report is skipped.
        ResultKt.throwOnFailure(result);
        ElneTiaMediaProcessListener cb = listener;
        // A null listener means no report. The method then returns null instead of Unit.
        if (cb != null) {
            cb.onMediaProcessing(model, 0.5f, false);
            return Unit.INSTANCE;
        }
        return null;
    }
}
