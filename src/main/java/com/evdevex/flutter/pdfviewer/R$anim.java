/*
 * Holds one animation resource id as a static int field.
 */
package com.evdevex.flutter.pdfviewer;

public final class R$anim {
    public static int fragment_fast_out_extra_slow_in = 2130771998;

    private R$anim() {
    }
}
