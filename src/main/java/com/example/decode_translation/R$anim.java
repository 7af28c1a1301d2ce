/*
 * Holds one animation resource ID in a class that cannot be instantiated.
 */
package com.example.decode_translation;

public final class R$anim {
    public static int fragment_fast_out_extra_slow_in = 2130771998;

    private R$anim() {
    }
}
