// Stand-in for the Flutter engine's PlatformChannel value types that the tree's system channel
// code (plugin/bridge/DispatchHandler) reads and builds: Brightness, SystemUiOverlay and
// SystemChromeStyle, each Dart encoded name mapped to its value.
package io.flutter.embedding.engine.systemchannels;

public class PlatformChannel {

  public enum Brightness {
    LIGHT("Brightness.light"),
    DARK("Brightness.dark");

    private final String encodedName;

    Brightness(String encodedName) {
      this.encodedName = encodedName;
    }

    /** The value the Dart side names, or null for a name it has no value for. */
    public static Brightness fromValue(String encodedName) {
      for (Brightness brightness : values()) {
        if (brightness.encodedName.equals(encodedName)) {
          return brightness;
        }
      }
      return null;
    }
  }

  public enum SystemUiOverlay {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    private final String encodedName;

    SystemUiOverlay(String encodedName) {
      this.encodedName = encodedName;
    }

    /** The value the Dart side names, or null for a name it has no value for. */
    public static SystemUiOverlay fromValue(String encodedName) {
      for (SystemUiOverlay overlay : values()) {
        if (overlay.encodedName.equals(encodedName)) {
          return overlay;
        }
      }
      return null;
    }
  }

  /** The system chrome style the Dart side sets; each field null where it sets none. */
  public static class SystemChromeStyle {
    public Integer statusBarColor;
    public Brightness statusBarIconBrightness;
    public Boolean systemStatusBarContrastEnforced;
    public Integer systemNavigationBarColor;
    public Brightness systemNavigationBarIconBrightness;
    public Integer systemNavigationBarDividerColor;
    public Boolean systemNavigationBarContrastEnforced;

    /** The tree builds the style empty (its int is not kept), then sets each field. */
    public SystemChromeStyle(int flags) {}
  }
}
