/*
 * Holds integer resource IDs of the color type, all prefixed 0x7f06; values rise in name order but
 * are not all consecutive.
 */
package dev.sytetia.plus.device_info;

public final class R$color {
  public static int androidx_core_ripple_material_light = 0x7f060034;

  public static int androidx_core_secondary_text_default_material_light = 0x7f060035;

  public static int call_notification_answer_color = 0x7f06004c;

  public static int call_notification_decline_color = 0x7f06004d;

  public static int notification_action_color_filter = 0x7f0603eb;

  public static int notification_icon_bg_color = 0x7f0603ec;

  public static int ripple_material_light = 0x7f0603f9;

  public static int secondary_text_default_material_light = 0x7f0603fd;

  /**
   * Private constructor blocks instantiation of this static holder.
   */
  private R$color() {}
}
