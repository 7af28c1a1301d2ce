package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * The engine's answer to accept: the call's state comes through CallObserverImpl, the handler only
 * hears the result.
 */
internal class AcceptCallback(private val completion: CompletionHandler?) : TUICommonDefine.Callback {
    override fun onSuccess() {
        completion?.onSuccess()
    }

    override fun onError(errCode: Int, errMsg: String?) {
        completion?.onFailure(errCode, errMsg ?: "")
    }
}

/** The engine's answer to hangup; the call's end comes through CallObserverImpl. */
internal class HangupCallback(private val completion: CompletionHandler?) : TUICommonDefine.Callback {
    override fun onSuccess() {
        completion?.onSuccess()
    }

    override fun onError(errCode: Int, errMsg: String?) {
        completion?.onFailure(errCode, errMsg ?: "")
    }
}

/** The engine's answer to reject; the call's end comes through CallObserverImpl. */
internal class RejectCallback(private val completion: CompletionHandler?) : TUICommonDefine.Callback {
    override fun onSuccess() {
        completion?.onSuccess()
    }

    override fun onError(errCode: Int, errMsg: String?) {
        completion?.onFailure(errCode, errMsg ?: "")
    }
}

/** The engine's answer to inviteUser (the invited IDs); the invitees come through CallObserverImpl. */
internal class InviteUserCallback(private val completion: CompletionHandler?) : TUICommonDefine.ValueCallback<Any?> {
    override fun onSuccess(data: Any?) {
        completion?.onSuccess()
    }

    override fun onError(errCode: Int, errMsg: String?) {
        completion?.onFailure(errCode, errMsg ?: "")
    }
}
