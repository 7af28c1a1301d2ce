/*
 * Holds two integer resource IDs as mutable static ints; the private constructor blocks instances.
 */
package io.flutter.plugins.firebase.core;

public final class R$integer {
  public static int google_play_services_version = 2131361801;

  public static int status_bar_notification_info_maxnum = 2131361864;

  private R$integer()  {}
}
