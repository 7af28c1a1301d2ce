/*
 * Relays the result of a live info request to an engine LiveInfoCallback. On success it applies
 * the info to the view's core state provider, then passes toTuiLiveInfo's conversion to the
 * callback. On failure it removes the view's callback handler entry for the current live ID, then
 * reports the error.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated
import io.trtc.tuikit.atomicxcore.impl.live.toTuiLiveInfo

internal class LiveInfoFetchHandler(
    private val liveCoreView: LiveCoreViewDeprecated,
    private val callback: TUILiveListManager.LiveInfoCallback?
) : LiveInfoCompletionHandler {

    override fun onFailure(code: Int, desc: String) {
        liveCoreView.callbackHandler.remove(liveCoreView.liveID)
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }

    override fun onSuccess(liveInfo: LiveInfo) {
        // The info is applied first, so the view's state already holds it when the callback runs.
        liveCoreView.coreStateProvider.applyLiveInfo(liveInfo)
        callback?.onSuccess(toTuiLiveInfo(liveInfo))
    }
}
