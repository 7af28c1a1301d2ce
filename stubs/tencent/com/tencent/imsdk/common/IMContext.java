// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.common;

import android.content.Context;

/** Holds the application context handed to V2TIMManager.initSDK. */
public class IMContext {
    private static final IMContext INSTANCE = new IMContext();

    private Context applicationContext;

    public static IMContext getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void init(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
