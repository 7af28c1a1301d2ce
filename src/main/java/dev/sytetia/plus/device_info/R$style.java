/*
 * Holds integer resource IDs of the style type, prefixed 0x7f13; the five TextAppearance IDs are
 * consecutive from 0x7f130242 to 0x7f130246, and the two Widget IDs follow at 0x7f1303cf and
 * 0x7f1303d0.
 */
package dev.sytetia.plus.device_info;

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
