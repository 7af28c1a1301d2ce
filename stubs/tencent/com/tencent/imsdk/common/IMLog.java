// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.common;

import android.util.Log;

public class IMLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
