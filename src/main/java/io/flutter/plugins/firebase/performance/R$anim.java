/*
 * Holds one animation resource id as a static int, read by field name.
 */
package io.flutter.plugins.firebase.performance;

public final class R$anim {
    public static int fragment_fast_out_extra_slow_in = 2130771998;

    private R$anim() {
    }
}
