/*
 * Holds integer resource IDs of the animator type; the six values run consecutively from
 * 0x7f020003 to 0x7f020008 in name order.
 */
package dev.sytetia.plus.device_info;

public final class R$animator {
  public static int fragment_close_enter = 0x7f020003;

  public static int fragment_close_exit = 0x7f020004;

  public static int fragment_fade_enter = 0x7f020005;

  public static int fragment_fade_exit = 0x7f020006;

  public static int fragment_open_enter = 0x7f020007;

  public static int fragment_open_exit = 0x7f020008;

  private R$animator() {}
}
