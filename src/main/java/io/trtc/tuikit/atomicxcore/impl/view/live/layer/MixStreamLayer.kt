package io.trtc.tuikit.atomicxcore.impl.view.live.layer

import android.content.Context
import android.widget.FrameLayout
import com.tencent.cloud.tuikit.engine.common.TUIVideoView

/**
 * The bottom layer of a LiveCoreView: one full-size video view, into which a live's mixed stream is
 * preloaded before the live is entered.
 */
class MixStreamLayer(context: Context) : FrameLayout(context) {
    private val videoView = TUIVideoView(context)

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getTUIVideoView(): TUIVideoView = videoView
}
