/*
 * Base for steps that edit a camera2 CaptureRequest.Builder; each subclass implements apply and
 * can use the a_2 instance stored at construction.
 */
package camera;

import android.hardware.camera2.CaptureRequest;

import com.privelio.sdk.axhttp.okhttp.a_2;

public abstract class CaptureAction {
    public final a_2 httpClient;
    
    public CaptureAction(a_2 httpClient) {
        this.httpClient = httpClient;
    }
    
    public abstract void apply(CaptureRequest.Builder builder);
}
