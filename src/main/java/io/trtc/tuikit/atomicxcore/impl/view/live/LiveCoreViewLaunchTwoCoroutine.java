/*
 * Runs, for a LiveCoreView, a body that passes two actions, CoreSuspendActionB and then
 * CoreSuspendActionC, to kotlinx.coroutines.i0_2.w with the same scope. Both create and invoke
 * make a new instance that holds the view and takes the first argument as scope, so separate calls
 * never share a scope. invoke then runs invokeSuspend on that new instance directly.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveCoreViewLaunchTwoCoroutine extends tc.i_2 implements Function2 {
    public final LiveCoreView view;
    public Object scope;

    public LiveCoreViewLaunchTwoCoroutine(LiveCoreView liveCoreView, sc.a_2 continuation) {
        super(2, continuation);
        this.view = liveCoreView;
    }

    @Override
    public final sc.a_2 create(Object obj, sc.a_2 continuation) {
        LiveCoreViewLaunchTwoCoroutine liveCoreViewLaunchTwoCoroutine = new LiveCoreViewLaunchTwoCoroutine(this.view, continuation);
        liveCoreViewLaunchTwoCoroutine.scope = obj;
        return liveCoreViewLaunchTwoCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LiveCoreViewLaunchTwoCoroutine liveCoreViewLaunchTwoCoroutine = new LiveCoreViewLaunchTwoCoroutine(this.view, (sc.a_2) obj2);
        liveCoreViewLaunchTwoCoroutine.scope = (kotlinx.coroutines.e0_2) obj;
        return liveCoreViewLaunchTwoCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pc.u.b(obj);
        // Reads scope once, so both calls below get the same object, made in the order B then C.
        kotlinx.coroutines.e0_2 scope = (kotlinx.coroutines.e0_2) this.scope;
        kotlinx.coroutines.i0_2.w(scope, null, null, new CoreSuspendActionB(this.view, null), 3);
        kotlinx.coroutines.i0_2.w(scope, null, null, new CoreSuspendActionC(this.view, null), 3);
        // The values returned by both i0_2.w calls are dropped.
        return Unit.INSTANCE;
    }
}
