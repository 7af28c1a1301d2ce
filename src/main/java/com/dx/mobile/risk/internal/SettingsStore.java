/*
 * Keeps string values by key in KeyValueNative, each operation passing its own fixed first
 * argument: 86 put, 87 has, 85 get.
 */
package com.dx.mobile.risk.internal;

public class SettingsStore {

    public static void setValue(String key, String value) {
        KeyValueNative.put(86, key, value);
    }

    public static boolean hasValue(String key) {
        return KeyValueNative.has(87, key);
    }

    public static String getValue(String key) {
        return (String) KeyValueNative.get(85, key);
    }
}
