/*
 * Reports a participant stream's play states only through the owning view's logger and changes no
 * view state.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

internal class PlayStateCallback(
    private val owner: CallParticipantView,
) : TUICommonDefine.PlayCallback {
    override fun onLoading(userId: String) {
        owner.logger.info("onLoading userId=$userId")
    }

    /**
     * Errors are only logged here, with no retry and no change to the view.
     */
    override fun onError(userId: String, code: Int, desc: String) {
        owner.logger.error("onError code=$code message=$desc")
    }

    override fun onPlaying(userId: String) {
        owner.logger.info("onPlaying userId=$userId")
    }
}
