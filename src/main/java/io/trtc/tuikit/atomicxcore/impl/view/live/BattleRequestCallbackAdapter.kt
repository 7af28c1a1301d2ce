/*
 * Bridges the BattleRequestCallback interface to a possibly null deprecated LiveCoreViewDefine
 * callback. Integer error codes become TUICommonDefine.Error values, and the per-live result map
 * is reduced to the live IDs that accepted. When the callback is null, both methods do nothing.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleRequestCallback
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine

class BattleRequestCallbackAdapter(
    private val callback: LiveCoreViewDefine.BattleRequestCallback?): BattleRequestCallback {
    override fun onError(errorCode: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(errorCode), desc)
    }

    override fun onSuccess(battleInfo: BattleInfo, resultMap: Map<String, Int>) {
        // Keys whose result code is 0 accepted the battle request
        val AcceptedLiveIDs = resultMap.filter { it.value == 0 }
            .keys
            .toList()
        // Example: a result map of {"a" to 0, "b" to 1} yields ["a"], and an empty map sends an
        // empty list along with the battle ID.
        callback?.onSuccess(battleInfo.battleID, AcceptedLiveIDs)
    }
}
