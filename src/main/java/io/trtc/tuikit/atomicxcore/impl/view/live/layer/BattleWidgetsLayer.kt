package io.trtc.tuikit.atomicxcore.impl.view.live.layer

import android.content.Context
import android.widget.FrameLayout

/** The top layer of a LiveCoreView, shown while a battle runs in the live. */
class BattleWidgetsLayer(context: Context) : FrameLayout(context)
