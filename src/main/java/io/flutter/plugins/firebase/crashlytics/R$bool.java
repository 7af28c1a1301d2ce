/*
 * Holds one boolean resource ID as a static int field.
 */
package io.flutter.plugins.firebase.crashlytics;

public final class R$bool {
  public static int com_crashlytics_RequireBuildId = 2131034114;

  private R$bool() {}
}
