/*
 * Holds layout resource IDs as static ints for a custom dialog, two split test activities and
 * notification templates, in ascending order.
 */
package io.flutter.plugins.firebase.crashlytics;

public final class R$layout {
  public static int custom_dialog = 2131492908;

  public static int ime_base_split_test_activity = 2131492947;

  public static int ime_secondary_split_test_activity = 2131492948;

  /**
   * The six notification layouts take consecutive IDs, 2131493019 through 2131493024.
   */
  public static int notification_action = 2131493019;

  public static int notification_action_tombstone = 2131493020;

  public static int notification_template_custom_big = 2131493021;

  public static int notification_template_icon_group = 2131493022;

  public static int notification_template_part_chronometer = 2131493023;

  public static int notification_template_part_time = 2131493024;

  private R$layout() {}
}
