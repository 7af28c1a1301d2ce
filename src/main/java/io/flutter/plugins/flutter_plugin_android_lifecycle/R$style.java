/*
 * Holds style resource identifiers for compat notification text appearances and action container
 * and text widgets, as non-final static ints read at run time.
 */
package io.flutter.plugins.flutter_plugin_android_lifecycle;

public final class R$style {
  public static int TextAppearance_Compat_Notification = 0x7f130242;
  public static int TextAppearance_Compat_Notification_Info = 0x7f130243;
  public static int TextAppearance_Compat_Notification_Line2 = 0x7f130244;
  public static int TextAppearance_Compat_Notification_Time = 0x7f130245;
  public static int TextAppearance_Compat_Notification_Title = 0x7f130246;
  public static int Widget_Compat_NotificationActionContainer = 0x7f1303cf;
  public static int Widget_Compat_NotificationActionText = 0x7f1303d0;

  private R$style() {}
}
