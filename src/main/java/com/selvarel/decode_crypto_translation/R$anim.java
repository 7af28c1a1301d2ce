/*
 * Holds the integer identifier for one animation resource.
 */
package com.selvarel.decode_crypto_translation;

public final class R$anim {
    private R$anim() {
    }

    public static int fragment_fast_out_extra_slow_in = 2130771998;
}
