/*
 * A suspend body for a FloatCallView that, once given a scope, passes three coroutine objects to
 * i0_2.w together with that scope, then returns Unit. Those objects are a FloatRefreshCoroutine, a
 * FloatSyncCoroutine and a FloatPollCoroutine. create and invoke each build a new instance bound
 * to the same view and store the scope in it; invoke then runs that instance's body at once.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.floating;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.i0_2;

import result.ResultKt;

import continuation.Continuation2;
import coroutineimpl.SuspendLambda;

public final class FloatSyncScope extends SuspendLambda implements Function2 {
    public Object scope;
    public final FloatCallView owner;

    public FloatSyncScope(FloatCallView floatCallView, Continuation2 continuation) {
        super(2, continuation);
        this.owner = floatCallView;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each run gets its own instance, so the scope stored in one run is never shared with
        // another.
        FloatSyncScope floatSyncScope = new FloatSyncScope(this.owner, continuation);
        floatSyncScope.scope = obj;
        return floatSyncScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke does not reuse this object; it builds a new instance, stores the scope in it and
        // starts it with Unit.
        e0_2 coroutineScope = (e0_2) obj;
        Continuation2 continuation2 = (Continuation2) obj2;
        FloatSyncScope floatSyncScope = new FloatSyncScope(this.owner, continuation2);
        floatSyncScope.scope = coroutineScope;
        return floatSyncScope.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The scope is read from the field that create or invoke filled in beforehand.
        e0_2 scope = (e0_2) this.scope;
        // All three calls get the same scope and the same trailing arguments (null, null, 3). Only
        // the coroutine object differs, and each is created bound to the owner with a null
        // continuation.
        i0_2.w(scope, null, null, new FloatRefreshCoroutine(this.owner, null), 3);
        i0_2.w(scope, null, null, new FloatSyncCoroutine(this.owner, null), 3);
        i0_2.w(scope, null, null, new FloatPollCoroutine(this.owner, null), 3);
        return Unit.INSTANCE;
    }
}
