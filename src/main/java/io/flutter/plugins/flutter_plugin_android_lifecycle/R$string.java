/*
 * Holds int identifiers for string resources covering startup, call notification actions and
 * status texts, and notification overflow.
 */
package io.flutter.plugins.flutter_plugin_android_lifecycle;

public final class R$string {
  /**
   * Each value must be turned into text through the resource system, because the int itself is not
   * the string.
   */
  public static int androidx_startup = 0x7f12025b;
  public static int call_notification_answer_action = 0x7f1202d8;
  public static int call_notification_answer_video_action = 0x7f1202d9;
  public static int call_notification_decline_action = 0x7f1202da;
  public static int call_notification_hang_up_action = 0x7f1202db;
  public static int call_notification_incoming_text = 0x7f1202dc;
  public static int call_notification_ongoing_text = 0x7f1202dd;
  public static int call_notification_screening_text = 0x7f1202de;
  public static int status_bar_notification_info_overflow = 0x7f1208c5;

  private R$string() {}
}
