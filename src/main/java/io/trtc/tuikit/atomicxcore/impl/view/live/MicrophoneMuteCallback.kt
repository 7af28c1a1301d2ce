/*
 * Adapts a completion handler to an optional engine action callback and, on success, marks the
 * view's microphone as unmuted.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated

class MicrophoneMuteCallback(
    private val liveCoreView: LiveCoreViewDeprecated,
    private val callback: TUIRoomDefine.ActionCallback?
) : CompletionHandler {
    /**
     * On failure the muted state is left unchanged and the integer code is mapped to an engine
     * error.
     */
    override fun onFailure(code: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }

    /**
     * The state is updated before the callback runs, so the callback already sees the microphone
     * as unmuted.
     */
    override fun onSuccess() {
        (liveCoreView.coreStateProvider.coreState.mediaState.isMicrophoneMuted as MutableLiveData<Boolean>).value = false
        callback?.onSuccess()
    }
}
