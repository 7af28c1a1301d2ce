/*
 * Holds a single raw resource id, firebase_common_keep, as a static int.
 */
package io.flutter.plugins.firebase.performance;

public final class R$raw {
    public static int firebase_common_keep = 2131820544;

    private R$raw() {
    }
}
