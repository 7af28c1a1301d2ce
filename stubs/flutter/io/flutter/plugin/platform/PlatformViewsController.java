// Stand-in for the Flutter engine's PlatformViewsController: owns an engine's view factory registry.
package io.flutter.plugin.platform;

public class PlatformViewsController {
  private final PlatformViewRegistryImpl registry = new PlatformViewRegistryImpl();

  public PlatformViewRegistry getRegistry() {
    return registry;
  }
}
