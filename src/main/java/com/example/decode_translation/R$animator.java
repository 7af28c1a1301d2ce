/*
 * Holds six animator resource IDs, named as enter and exit pairs for close, fade and open, with
 * consecutive values in name order.
 */
package com.example.decode_translation;

public final class R$animator {
    public static int fragment_close_enter = 2130837507;
    public static int fragment_close_exit = 2130837508;
    public static int fragment_fade_enter = 2130837509;
    public static int fragment_fade_exit = 2130837510;
    public static int fragment_open_enter = 2130837511;
    public static int fragment_open_exit = 2130837512;

    private R$animator() {
    }
}
