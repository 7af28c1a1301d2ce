/*
 * Holds integer resource IDs of the layout type, prefixed 0x7f0c, in name order.
 */
package dev.sytetia.plus.device_info;

public final class R$layout {
  public static int custom_dialog = 0x7f0c002c;

  public static int ime_base_split_test_activity = 0x7f0c0053;

  public static int ime_secondary_split_test_activity = 0x7f0c0054;

  /**
   * The six notification_ layouts take consecutive IDs from 0x7f0c009b through 0x7f0c00a0, one per
   * name.
   */
  public static int notification_action = 0x7f0c009b;

  public static int notification_action_tombstone = 0x7f0c009c;

  public static int notification_template_custom_big = 0x7f0c009d;

  public static int notification_template_icon_group = 0x7f0c009e;

  public static int notification_template_part_chronometer = 0x7f0c009f;

  public static int notification_template_part_time = 0x7f0c00a0;

  private R$layout() {}
}
