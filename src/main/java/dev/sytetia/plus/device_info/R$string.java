/*
 * Holds integer resource IDs of the string type, prefixed 0x7f12, listed in name order.
 */
package dev.sytetia.plus.device_info;

public final class R$string {
  public static int androidx_startup = 0x7f12025b;

  /**
   * The seven call_notification_ strings take consecutive IDs from 0x7f1202d8 to 0x7f1202de.
   */
  public static int call_notification_answer_action = 0x7f1202d8;

  public static int call_notification_answer_video_action = 0x7f1202d9;

  public static int call_notification_decline_action = 0x7f1202da;

  public static int call_notification_hang_up_action = 0x7f1202db;

  public static int call_notification_incoming_text = 0x7f1202dc;

  public static int call_notification_ongoing_text = 0x7f1202dd;

  public static int call_notification_screening_text = 0x7f1202de;

  public static int status_bar_notification_info_overflow = 0x7f1208c5;

  /**
   * Private constructor prevents instantiation.
   */
  private R$string() {}
}
