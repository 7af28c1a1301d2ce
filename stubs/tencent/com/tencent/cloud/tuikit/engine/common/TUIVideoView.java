// Stand-in for the Tencent engine class TUIVideoView (in-memory; see README): a plain view that renders nothing.
package com.tencent.cloud.tuikit.engine.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class TUIVideoView extends FrameLayout {
    public TUIVideoView(Context context) {
        super(context);
    }

    public TUIVideoView(SurfaceView surfaceView) {
        super(surfaceView.getContext());
    }

    public TUIVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUIVideoView(Context context, AttributeSet attrs, SurfaceView surfaceView) {
        super(context, attrs);
    }
}
