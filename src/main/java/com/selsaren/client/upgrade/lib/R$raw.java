/*
 * Holds the integer ids of the two raw resources, under type 0x11.
 */
package com.selsaren.client.upgrade.lib;

public final class R$raw {
  public static int firebase_common_keep = 0x7f110000;

  public static int firebase_crashlytics_keep = 0x7f110001;

  private R$raw() {}
}
