/*
 * Holds one int resource ID; the private constructor blocks instances.
 */
package io.flutter.plugins.firebase.core;

public final class R$anim {
  public static int fragment_fast_out_extra_slow_in = 2130771998;

  private R$anim()  {}
}
