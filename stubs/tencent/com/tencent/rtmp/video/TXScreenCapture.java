// Stand-in for the Tencent LiteAV class TXScreenCapture (in-memory; see README).
package com.tencent.rtmp.video;

import android.app.Activity;

public class TXScreenCapture {
    public static class TXScreenCaptureAssistantActivity extends Activity {
    }
}
