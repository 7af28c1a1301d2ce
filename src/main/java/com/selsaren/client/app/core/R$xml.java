/*
 * Holds static, non-final identifiers for eight XML resources; never instantiated.
 */
package com.selsaren.client.app.core;

public final class R$xml {
    public static int app_update_file = 2132082689;
    /**
     * The values skip numbers, jumping from 2132082689 to 2132082693, so never derive one
     * identifier from another.
     */
    public static int flutter_share_file_paths = 2132082693;
    public static int image_share_filepaths = 2132082694;
    public static int network_security_config = 2132082696;
    public static int network_security_config_debug = 2132082697;
    public static int provider_paths = 2132082698;
    public static int util_code_provider_paths = 2132082699;
    public static int x5webview_file_paths = 2132082700;
    
    private R$xml() {
        super();
    }
}
