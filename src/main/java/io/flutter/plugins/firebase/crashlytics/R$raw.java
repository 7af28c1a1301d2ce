/*
 * Holds two raw resource IDs as static int fields.
 */
package io.flutter.plugins.firebase.crashlytics;

public final class R$raw {
  public static int firebase_common_keep = 2131820544;

  public static int firebase_crashlytics_keep = 2131820545;

  private R$raw() {}
}
