/*
 * Integer ids for array resources, held in static fields; the values are not contiguous, since
 * 2130903044 is followed by 2130903047.
 */
package com.selsaren.lib.config;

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
