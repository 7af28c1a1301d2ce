// Stand-in for the Flutter engine's PlatformViewRegistryImpl: keeps the view factories by type id.
// Unlike the engine's, it and getFactory are public: the Dart side, played by the start harness and
// the tests, creates a view through getFactory(viewTypeId).create(context, viewId, args).
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistryImpl implements PlatformViewRegistry {
  private final Map<String, PlatformViewFactory> viewFactories = new HashMap<>();

  @Override
  public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
    if (viewFactories.containsKey(viewTypeId)) {
      return false;
    }
    viewFactories.put(viewTypeId, factory);
    return true;
  }

  public PlatformViewFactory getFactory(String viewTypeId) {
    return viewFactories.get(viewTypeId);
  }
}
