/*
 * Maps XML resource names to integer ids under type byte 0x15. The entry indices are not
 * contiguous: they jump from 1 to 5 and from 6 to 8.
 */
package com.selsaren.client.upgrade.lib;

public final class R$xml {
  public static int app_update_file = 0x7f150001;

  public static int flutter_share_file_paths = 0x7f150005;

  public static int image_share_filepaths = 0x7f150006;

  public static int network_security_config = 0x7f150008;

  public static int network_security_config_debug = 0x7f150009;

  public static int provider_paths = 0x7f15000a;

  public static int util_code_provider_paths = 0x7f15000b;

  public static int x5webview_file_paths = 0x7f15000c;

  private R$xml() {}
}
