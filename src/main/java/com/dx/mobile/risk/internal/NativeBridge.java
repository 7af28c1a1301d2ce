package com.dx.mobile.risk.internal;

/**
 * The risk SDK's native methods, in the library RiskSdkImpl.loadNativeLibrary loads. The library
 * can't be had, so every call fails with UnsatisfiedLinkError.
 */
public final class NativeBridge {

    public static native String ef13fa9(long session, String key);

    public static native void eda9fef(long session, String key, String value);

    public static native void e5ba099(long session, String event, String[] params, long postTime);

    public static native void e63ee40(long masks);

    public static native void e513ceb(int category, int code, String detail);

    public static native void efa82dd(long session, String appId, String scene);

    public static native String e1fe8b6(long session, String appId, String[] extra, String businessKey);

    public static native String ee29318(long session, String appId, String[] extra);

    public static native int e0ba741(long session, String appId);

    public static native String e19e709(long session, String appId, String[] extra);

    public static native void e14f7fc(long session, String appId, String[] extra);

    public static native boolean e922a9b(long session, String appId, String token);

    public static native void e9cb1c6(long session);

    public static native boolean ec77e8b(long mask);
}
