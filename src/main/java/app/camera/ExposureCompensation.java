/*
 * Applies an exposure compensation value to a camera2 capture request and reads the camera's
 * compensation step size. The step is read from a CameraCharacteristics object taken from field b
 * of the object passed to the constructor.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;

import camera.CaptureAction;

import com.privelio.sdk.axhttp.okhttp.a_2;

public final class ExposureCompensation extends CaptureAction {

    public double compensation;

    public ExposureCompensation(a_2 httpClient) {
        super(httpClient);
    }

    @Override
    public final void apply(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, (int) this.compensation);
    }

    public final double getCompensationStep() {
        // The field b must hold a CameraCharacteristics; any other object makes this cast throw
        // ClassCastException.
        Rational rational = ((CameraCharacteristics) this.httpClient.b).get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
        // A camera that reports no step gives 0.0 here instead of null.
        if (rational == null) {
            return 0.0d;
        }
        return rational.doubleValue();
    }
}
