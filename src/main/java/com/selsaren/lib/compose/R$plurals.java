/*
 * Holds an integer resource ID for plural strings; the private constructor prevents instantiation.
 */
package com.selsaren.lib.compose;

public final class R$plurals {
    public static int mtrl_badge_content_description = 0x7f100002;

    private R$plurals() {
    }
}
