/*
 * Holds six animator resource ids as static ints; the private constructor stops instances, so
 * fields are read only through the class.
 */
package com.evdevex.flutter.pdfviewer;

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
