/*
 * Exposes the engine's TUIVideoView under this package's type. Each constructor passes its
 * arguments straight to the matching superclass constructor, so the view can be built from a
 * context, from attributes, or around an existing SurfaceView.
 */
package io.trtc.tuikit.atomicxcore.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

import com.tencent.cloud.tuikit.engine.common.TUIVideoView

class CameraView : TUIVideoView {

    constructor(context: Context?) : super(context)

    constructor(surfaceView: SurfaceView) : super(surfaceView)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        surfaceView: SurfaceView?
    ) : super(context, attrs, surfaceView)
}
