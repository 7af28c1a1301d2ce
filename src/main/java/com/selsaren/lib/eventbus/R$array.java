/*
 * Holds integer IDs for array resources as static fields, each passed to a resource lookup that
 * returns the array itself; the class contains no logic.
 */
package com.selsaren.lib.eventbus;

public final class R$array {

    private R$array() {
    }

    public static int com_google_android_gms_fonts_certs = 2130903042;
    public static int com_google_android_gms_fonts_certs_dev = 2130903043;
    public static int com_google_android_gms_fonts_certs_prod = 2130903044;
    public static int default_favourite = 2130903047;
    public static int order_type_array = 2130903050;
    public static int pending_order_type_array = 2130903051;
}
