/*
 * Holds int identifiers for drawable resources, covering call notification icons and notification
 * backgrounds, as static fields of a class that cannot be instantiated.
 */
package io.flutter.plugins.flutter_plugin_android_lifecycle;

public final class R$drawable {
  /**
   * Low, video and pressed variants each have their own field, so choosing a variant means reading
   * a different identifier.
   */
  public static int ic_call_answer = 0x7f0806bd;
  public static int ic_call_answer_low = 0x7f0806be;
  public static int ic_call_answer_video = 0x7f0806bf;
  public static int ic_call_answer_video_low = 0x7f0806c0;
  public static int ic_call_decline = 0x7f0806c1;
  public static int ic_call_decline_low = 0x7f0806c2;
  /**
   * Because these fields are non-final, an assignment to one changes what every later reader in
   * the process sees.
   */
  public static int notification_action_background = 0x7f0807b6;
  public static int notification_bg = 0x7f0807b7;
  public static int notification_bg_low = 0x7f0807b8;
  public static int notification_bg_low_normal = 0x7f0807b9;
  public static int notification_bg_low_pressed = 0x7f0807ba;
  public static int notification_bg_normal = 0x7f0807bb;
  public static int notification_bg_normal_pressed = 0x7f0807bc;
  public static int notification_icon_background = 0x7f0807bd;
  public static int notification_oversize_large_icon_bg = 0x7f0807be;
  public static int notification_template_icon_bg = 0x7f0807bf;
  public static int notification_template_icon_low_bg = 0x7f0807c0;
  public static int notification_tile_bg = 0x7f0807c1;
  public static int notify_panel_notification_icon_bg = 0x7f0807c2;

  private R$drawable() {}
}
