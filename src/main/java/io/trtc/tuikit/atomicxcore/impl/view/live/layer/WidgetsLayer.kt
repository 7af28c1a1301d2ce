package io.trtc.tuikit.atomicxcore.impl.view.live.layer

import android.content.Context
import android.widget.FrameLayout

/**
 * A full-size layer of a LiveCoreView whose children sit where the seats of the live are drawn:
 * the seat users' video views, or widgets below or above them.
 */
class WidgetsLayer(context: Context) : FrameLayout(context)
