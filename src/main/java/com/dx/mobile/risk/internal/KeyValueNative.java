package com.dx.mobile.risk.internal;

import android.content.Context;

/**
 * The risk SDK's native key-value and service entry points, each taking a fixed selector first.
 * They live in the native library, which can't be had, so every call fails with
 * UnsatisfiedLinkError.
 */
public final class KeyValueNative {

    public static native void v(int selector, Context context);

    public static native void put(int selector, String key, String value);

    public static native boolean has(int selector, String key);

    public static native Object get(int selector, String key);

    public static native Object l(int selector, Object value);
}
