/*
 * A suspend body for a CallPipView. Once given a scope, it always passes ObserveSelfInfoCoroutine
 * and ObserveActiveCallCoroutine to i0_2.w. It then reads the current call from CallStore and adds
 * ObserveSpeakerVolumesCoroutine as well, but only for a call with several invitees or a chat
 * group. create and invoke each build a new instance that holds the scope, and invoke runs its
 * body immediately with Unit.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.pip;

import io.trtc.tuikit.atomicxcore.api.call.CallInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;
import io.trtc.tuikit.atomicxcore.api.view.CallStoreAccessor;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.i0_2;

import result.ResultKt;

import continuation.Continuation2;
import coroutineimpl.SuspendLambda;

public final class PipLaunchScope extends SuspendLambda implements Function2 {
    public Object scope;
    public final CallPipView owner;

    public PipLaunchScope(CallPipView callPipView, Continuation2 continuation) {
        super(2, continuation);
        this.owner = callPipView;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // A new instance per run keeps each scope separate.
        PipLaunchScope pipLaunchScope = new PipLaunchScope(this.owner, continuation);
        pipLaunchScope.scope = obj;
        return pipLaunchScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e0_2 coroutineScope = (e0_2) obj;
        Continuation2 continuation2 = (Continuation2) obj2;
        // invoke starts a new instance instead of this one, stores the scope in it and runs its
        // body with Unit.
        PipLaunchScope pipLaunchScope = new PipLaunchScope(this.owner, continuation2);
        pipLaunchScope.scope = coroutineScope;
        return pipLaunchScope.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        e0_2 scope = (e0_2) this.scope;
        // Self-info and active-call observation are set up for every call, before the call store
        // is consulted.
        i0_2.w(scope, null, null, new ObserveSelfInfoCoroutine(this.owner, null), 3);
        i0_2.w(scope, null, null, new ObserveActiveCallCoroutine(this.owner, null), 3);
        CallPipView callPipView = this.owner;
        int i = CallPipView.DEFAULT_STATE;
        callPipView.getClass();
        CallStore.Companion companion = CallStore.Companion;
        // The number of invitees in the current call, for example 2 when two users were invited.
        int size = ((CallInfo) CallStoreAccessor.getCallInfo(companion)).getInviteeIds().size();
        // The chat group id of the current call; any non-empty value counts as a group call in the
        // check below.
        String chatGroupId = ((CallInfo) CallStoreAccessor.getCallInfo(companion)).getChatGroupId();
        // Speaker volumes are only observed for multi-party or group calls
        if (size > 1 || chatGroupId.length() > 0) {
            // One invitee with an empty chat group id skips this step. Two invitees, or one
            // invitee with any non-empty group id, adds the speaker-volume coroutine.
            i0_2.w(scope, null, null, new ObserveSpeakerVolumesCoroutine(this.owner, null), 3);
        }
        return Unit.INSTANCE;
    }
}
