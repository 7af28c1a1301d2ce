package io.trtc.tuikit.atomicxcore.impl.view.live.layer

import android.content.Context
import android.widget.FrameLayout

/** A seat user's widget drawn above the user's video (ViewLayer.FOREGROUND). */
class ForegroundView(context: Context) : FrameLayout(context)
