// Stand-in for the Flutter engine's LocalizationPlugin: the context whose string resources the
// "flutter/localization" channel reads, and the locale-tag parsing.
package io.flutter.plugin.localization;

import android.content.Context;
import java.util.Locale;

public class LocalizationPlugin {
  /** The engine keeps it private; the tree's merged getString reads it. */
  public final Context context;

  public LocalizationPlugin(Context context) {
    this.context = context;
  }

  public static Locale localeFromString(String localeString) {
    return Locale.forLanguageTag(localeString.replace('_', '-'));
  }
}
