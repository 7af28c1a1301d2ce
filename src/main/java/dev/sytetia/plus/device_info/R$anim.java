/*
 * Holds one integer resource ID of the anim type, prefixed 0x7f01.
 */
package dev.sytetia.plus.device_info;

public final class R$anim {
  public static int fragment_fast_out_extra_slow_in = 0x7f01001e;

  private R$anim() {}
}
