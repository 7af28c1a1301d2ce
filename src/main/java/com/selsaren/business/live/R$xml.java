/*
 * Maps named XML resources to fixed integer IDs through public static fields, so callers read the
 * values without creating an instance.
 */
package com.selsaren.business.live;

public final class R$xml {
    /**
     * Private, so the class can never be instantiated.
     */
    private R$xml() {
    }

    public static int flutter_share_file_paths = 2132082693;
    public static int image_share_filepaths = 2132082694;
    public static int network_security_config = 2132082696;
    public static int network_security_config_debug = 2132082697;
    public static int provider_paths = 2132082698;
    public static int util_code_provider_paths = 2132082699;
    public static int x5webview_file_paths = 2132082700;
}
