// Stand-in for the Flutter engine's FlutterLoader: loads no native library and no Dart code; it
// keeps the engine's order (startInitialization, then ensureInitializationComplete) and names the
// app bundle's folder.
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {
  private static final String DEFAULT_FLUTTER_ASSETS_DIR = "flutter_assets";
  private boolean started = false;
  private boolean initialized = false;

  public void startInitialization(Context applicationContext) {
    started = true;
  }

  public void ensureInitializationComplete(Context applicationContext, String[] args) {
    if (initialized) {
      return;
    }
    if (!started) {
      throw new IllegalStateException(
          "ensureInitializationComplete must be called after startInitialization");
    }
    initialized = true;
  }

  public boolean initialized() {
    return initialized;
  }

  public String findAppBundlePath() {
    return DEFAULT_FLUTTER_ASSETS_DIR;
  }

  /** The path under the app's assets of an asset the Dart app names (its bundle folder and name). */
  public String getLookupKeyForAsset(String asset) {
    return findAppBundlePath() + "/" + asset;
  }
}
