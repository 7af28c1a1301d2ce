/*
 * Holds one integer resource ID of the integer type, prefixed 0x7f0a.
 */
package dev.sytetia.plus.device_info;

public final class R$integer {
  public static int status_bar_notification_info_maxnum = 0x7f0a0048;

  private R$integer() {}
}
