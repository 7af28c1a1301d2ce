// Stand-in for the Tencent engine class ContextProvider (in-memory; see README).
package com.tencent.cloud.tuikit.engine.common;

import android.content.Context;

import com.tencent.liteav.base.ContextUtils;

public class ContextProvider {
    public static Context getApplicationContext() {
        return ContextUtils.getApplicationContext();
    }
}
