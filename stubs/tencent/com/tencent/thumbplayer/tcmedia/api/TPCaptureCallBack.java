// Stand-in for the Tencent ThumbPlayer interface TPCaptureCallBack (not served; native). See README.
package com.tencent.thumbplayer.tcmedia.api;

import android.graphics.Bitmap;

/** Told the outcome of a video frame capture: the frame, or an error code. */
public interface TPCaptureCallBack {
    void onCaptureVideoSuccess(Bitmap bitmap);

    void onCaptureVideoFailed(int errorCode);
}
