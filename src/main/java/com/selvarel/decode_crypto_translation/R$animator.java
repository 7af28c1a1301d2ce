/*
 * Integer identifiers for six fragment animator resources, read as public static fields by name.
 */
package com.selvarel.decode_crypto_translation;

public final class R$animator {
    /**
     * The private constructor means the class is used only through its static fields.
     */
    private R$animator() {
    }

    public static int fragment_close_enter = 2130837507;
    public static int fragment_close_exit = 2130837508;
    public static int fragment_fade_enter = 2130837509;
    public static int fragment_fade_exit = 2130837510;
    public static int fragment_open_enter = 2130837511;
    public static int fragment_open_exit = 2130837512;
}
