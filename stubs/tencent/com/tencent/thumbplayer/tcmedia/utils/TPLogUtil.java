// Stand-in for the Tencent ThumbPlayer class TPLogUtil (not served; native). See README.
package com.tencent.thumbplayer.tcmedia.utils;

import android.util.Log;

/** The player's log: each call goes to android.util.Log under the caller's tag. */
public final class TPLogUtil {
    private TPLogUtil() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, "", throwable);
    }
}
