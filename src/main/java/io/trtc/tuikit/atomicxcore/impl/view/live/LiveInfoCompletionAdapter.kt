/*
 * Turns LiveInfoCompletionHandler results into calls on a possibly null
 * TUILiveListManager.LiveInfoCallback for a deprecated live core view. On failure it removes the
 * view's liveID entry from callbackHandler, then reports the converted error. On success it
 * applies the LiveInfo to the view's coreStateProvider, then passes the converted TUI live info.
 * The removal and the state update happen even when the callback is null.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated
import io.trtc.tuikit.atomicxcore.impl.live.toTuiLiveInfo

class LiveInfoCompletionAdapter(
    val liveCoreView: LiveCoreViewDeprecated,
    val callback: TUILiveListManager.LiveInfoCallback?) : LiveInfoCompletionHandler {
    override fun onFailure(errorCode: Int, desc: String) {
        liveCoreView.callbackHandler.remove(liveCoreView.liveID)
        callback?.onError(TUICommonDefine.Error.fromInt(errorCode), desc)
    }

    override fun onSuccess(liveInfo: LiveInfo) {
        // The state is applied before the callback runs, so the view is already updated when the
        // caller is notified.
        liveCoreView.coreStateProvider.applyLiveInfo(liveInfo)
        callback?.onSuccess(toTuiLiveInfo(liveInfo))
    }

}
