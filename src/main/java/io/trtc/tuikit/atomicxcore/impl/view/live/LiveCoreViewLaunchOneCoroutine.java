/*
 * Runs, for a LiveCoreView, a body that hands a new CoreSuspendActionA to
 * kotlinx.coroutines.i0_2.w together with the scope it was given. Both create and invoke build a
 * fresh instance that holds the same view and stores the first argument as scope. invoke then runs
 * invokeSuspend on that new instance at once.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveCoreViewLaunchOneCoroutine extends tc.i_2 implements Function2 {
    public final LiveCoreView view;
    public Object scope;

    public LiveCoreViewLaunchOneCoroutine(LiveCoreView liveCoreView, sc.a_2 continuation) {
        super(2, continuation);
        this.view = liveCoreView;
    }

    @Override
    public final sc.a_2 create(Object obj, sc.a_2 continuation) {
        LiveCoreViewLaunchOneCoroutine liveCoreViewLaunchOneCoroutine = new LiveCoreViewLaunchOneCoroutine(this.view, continuation);
        liveCoreViewLaunchOneCoroutine.scope = obj;
        return liveCoreViewLaunchOneCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke never runs this instance's body, so the scope set here belongs to one call only;
        // the first argument is cast to kotlinx.coroutines.e0_2 here, while create stores it
        // uncast.
        LiveCoreViewLaunchOneCoroutine liveCoreViewLaunchOneCoroutine = new LiveCoreViewLaunchOneCoroutine(this.view, (sc.a_2) obj2);
        liveCoreViewLaunchOneCoroutine.scope = (kotlinx.coroutines.e0_2) obj;
        return liveCoreViewLaunchOneCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pc.u.b(obj);
        // Whatever i0_2.w returns is dropped, and the method returns Unit.INSTANCE straight after
        // the call.
        kotlinx.coroutines.i0_2.w((kotlinx.coroutines.e0_2) this.scope, null, null, new CoreSuspendActionA(this.view, null), 3);
        return Unit.INSTANCE;
    }
}
