/*
 * Holds one raw resource ID; the private constructor blocks instances.
 */
package io.flutter.plugins.firebase.core;

public final class R$raw {
  public static int firebase_common_keep = 2131820544;

  private R$raw()  {}
}
