// Stand-in for the Flutter engine's PlatformViewRegistry: where plugins register their view factories.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
  /** Returns false, keeping the first, when viewTypeId already has a factory. */
  boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
