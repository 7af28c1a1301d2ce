package io.trtc.tuikit.atomicxcore.impl.view.live.layer

import android.content.Context
import android.widget.FrameLayout

/** A seat user's widget drawn below the user's video (ViewLayer.BACKGROUND). */
class BackgroundView(context: Context) : FrameLayout(context)
