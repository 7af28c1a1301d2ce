// Stand-in for the Tencent engine class TUICallEngineJni (in-memory; see README).
package com.tencent.cloud.tuikit.engine.impl.call;

public class TUICallEngineJni {
    /** A handle for a view passed in JSON requests; with no native side it is the view's identity hash. */
    public static long getJObjectAddress(Object object) {
        return System.identityHashCode(object);
    }
}
