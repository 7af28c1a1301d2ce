/*
 * Exposes six animator resource identifiers for fragment open, close and fade transitions as
 * static ints, with an enter and an exit entry for each transition.
 */
package io.flutter.plugins.flutter_plugin_android_lifecycle;

public final class R$animator {
  public static int fragment_close_enter = 0x7f020003;
  public static int fragment_close_exit = 0x7f020004;
  public static int fragment_fade_enter = 0x7f020005;
  public static int fragment_fade_exit = 0x7f020006;
  public static int fragment_open_enter = 0x7f020007;
  public static int fragment_open_exit = 0x7f020008;

  private R$animator() {}
}
