/*
 * Maps dimension resource names for compat buttons and notification layout to int identifiers held
 * in static fields. Callers pass these identifiers to the resource system to obtain actual sizes.
 */
package io.flutter.plugins.flutter_plugin_android_lifecycle;

public final class R$dimen {
  /**
   * The fields are not final, so Java treats them as ordinary variables. Their values are read at
   * run time rather than inlined into callers, and they cannot serve as switch case labels.
   */
  public static int compat_button_inset_horizontal_material = 0x7f070059;
  public static int compat_button_inset_vertical_material = 0x7f07005a;
  public static int compat_button_padding_horizontal_material = 0x7f07005b;
  public static int compat_button_padding_vertical_material = 0x7f07005c;
  public static int compat_control_corner_material = 0x7f07005d;
  public static int compat_notification_large_icon_max_height = 0x7f07005e;
  public static int compat_notification_large_icon_max_width = 0x7f07005f;
  public static int notification_action_icon_size = 0x7f070336;
  public static int notification_action_text_size = 0x7f070337;
  public static int notification_big_circle_margin = 0x7f070338;
  public static int notification_content_margin_start = 0x7f070339;
  public static int notification_large_icon_height = 0x7f07033a;
  public static int notification_large_icon_width = 0x7f07033b;
  public static int notification_main_column_padding_top = 0x7f07033c;
  public static int notification_media_narrow_margin = 0x7f07033d;
  public static int notification_right_icon_size = 0x7f07033e;
  public static int notification_right_side_padding_top = 0x7f07033f;
  public static int notification_small_icon_background_padding = 0x7f070340;
  public static int notification_small_icon_size_as_large = 0x7f070341;
  public static int notification_subtext_size = 0x7f070342;
  public static int notification_top_pad = 0x7f070343;
  public static int notification_top_pad_large_text = 0x7f070344;

  /**
   * The private constructor keeps the class from being instantiated, and every member is static.
   */
  private R$dimen() {}
}
