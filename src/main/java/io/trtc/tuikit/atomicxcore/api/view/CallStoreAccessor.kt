package io.trtc.tuikit.atomicxcore.api.view

import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallStore

/** The shared CallStore's active call, as the call views read it (an empty CallInfo when there is none). */
internal object CallStoreAccessor {
    fun currentCallInfo(store: CallStore.Companion): CallInfo = store.shared.observerState.activeCall.value
}

internal fun CallStore.Companion.getCallInfo(): CallInfo = CallStoreAccessor.currentCallInfo(this)
