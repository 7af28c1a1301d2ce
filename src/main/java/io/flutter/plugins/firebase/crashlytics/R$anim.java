/*
 * Holds one animation resource ID as a static int; the class is never instantiated.
 */
package io.flutter.plugins.firebase.crashlytics;

public final class R$anim {
  public static int fragment_fast_out_extra_slow_in = 2130771998;

  private R$anim() {}
}
