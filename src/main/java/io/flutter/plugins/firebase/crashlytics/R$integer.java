/*
 * Holds two integer resource IDs as static int fields.
 */
package io.flutter.plugins.firebase.crashlytics;

public final class R$integer {
  public static int google_play_services_version = 2131361801;

  public static int status_bar_notification_info_maxnum = 2131361864;

  private R$integer() {}
}
