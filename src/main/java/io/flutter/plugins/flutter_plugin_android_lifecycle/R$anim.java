/*
 * Holds a single animation resource identifier as a mutable static int.
 */
package io.flutter.plugins.flutter_plugin_android_lifecycle;

public final class R$anim {
  public static int fragment_fast_out_extra_slow_in = 0x7f01001e;

  private R$anim() {}
}
