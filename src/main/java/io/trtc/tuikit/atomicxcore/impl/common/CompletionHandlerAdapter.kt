package io.trtc.tuikit.atomicxcore.impl.common

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * Hands an engine ActionCallback's result to a CompletionHandler, with the engine error as its int
 * value. onSuccessAction runs before the handler hears of a success; onFailureAction gets the
 * engine error as it came.
 */
internal class CompletionHandlerAdapter(
    private val completion: CompletionHandler? = null,
    private val onSuccessAction: (() -> Unit)? = null,
    private val onFailureAction: ((TUICommonDefine.Error, String) -> Unit)? = null,
) : TUIRoomDefine.ActionCallback {

    constructor(onSuccess: () -> Unit, onError: (TUICommonDefine.Error, String) -> Unit) :
        this(null, onSuccess, onError)

    override fun onSuccess() {
        onSuccessAction?.invoke()
        completion?.onSuccess()
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        onFailureAction?.invoke(error, message)
        completion?.onFailure(error.value, message)
    }
}
