/*
 * Holds integer IDs for raw resources, read statically without creating instances.
 */
package com.selsaren.lib.compose;

public final class R$raw {
    public static int firebase_common_keep = 0x7f110000;
    public static int firebase_crashlytics_keep = 0x7f110001;

    private R$raw() {
    }
}
