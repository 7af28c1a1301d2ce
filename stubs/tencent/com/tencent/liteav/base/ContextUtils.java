// Stand-in for the Tencent LiteAV class ContextUtils (in-memory; see README).
package com.tencent.liteav.base;

import android.content.Context;

public class ContextUtils {
    private static Context applicationContext;

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void initApplicationContext(Context context) {
        applicationContext = context == null ? null : context.getApplicationContext();
    }

    /** The real SDK reads the context from its native side; the stand-in keeps what it was given. */
    public static void initContextFromNative(String libraryName) {
    }
}
