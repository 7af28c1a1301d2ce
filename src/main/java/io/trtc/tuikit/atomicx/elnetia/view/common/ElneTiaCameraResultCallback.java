/*
 * Routes an activity launcher result to one of three ElneTiaCamera handlers, chosen by the
 * action code given when the callback is built, so one class serves the photo, video and
 * permission launchers.
 */
package io.trtc.tuikit.atomicx.elnetia.view.common;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ElneTiaCameraResultCallback implements ActivityResultCallback {
  public final int action;

    public final ElneTiaCamera camera;

    public ElneTiaCameraResultCallback(ElneTiaCamera camera, int action) {
        this.action = action;
        this.camera = camera;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result is cast by action: 0 and 1 expect an ActivityResult, every other code a
        // Boolean, so a mismatched code throws ClassCastException.
        switch (action) {
            case 0: {
                ElneTiaCamera.onPhotoCaptureResult(camera, (ActivityResult) result);
                return;
            }
            case 1: {
                ElneTiaCamera.onVideoCaptureResult(camera, (ActivityResult) result);
                return;
            }
            default: {
                ElneTiaCamera.onCameraPermissionResult(camera, (Boolean) result);
                return;
            }
        }
    }
}
