/*
 * Holds one integer resource identifier as a mutable static int.
 */
package io.flutter.plugins.flutter_plugin_android_lifecycle;

public final class R$integer {
  public static int status_bar_notification_info_maxnum = 0x7f0a0048;

  private R$integer() {}
}
