// Stand-in for the Flutter engine's FlutterEngineConnectionRegistry: an engine's plugins. It attaches
// each plugin to the engine when added, and the ActivityAware ones to the Activity that shows the
// engine.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class FlutterEngineConnectionRegistry implements PluginRegistry, ActivityControlSurface {
  private static final String TAG = "FlutterEngineCxnRegstry";
  private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new HashMap<>();
  private final Map<Class<? extends FlutterPlugin>, ActivityAware> activityAwarePlugins =
      new HashMap<>();
  private final FlutterEngine flutterEngine;
  private final FlutterPlugin.FlutterPluginBinding pluginBinding;
  private FlutterEngineActivityPluginBinding activityPluginBinding;

  FlutterEngineConnectionRegistry(Context appContext, FlutterEngine flutterEngine) {
    this.flutterEngine = flutterEngine;
    pluginBinding =
        new FlutterPlugin.FlutterPluginBinding(
            appContext,
            flutterEngine.getDartExecutor(),
            flutterEngine.getPlatformViewsController().getRegistry());
  }

  /** A plugin whose class is already registered is ignored. */
  @Override
  public void add(FlutterPlugin plugin) {
    if (has(plugin.getClass())) {
      Log.w(
          TAG,
          "Attempted to register plugin ("
              + plugin
              + ") but it was already registered with this FlutterEngine ("
              + flutterEngine
              + ").");
      return;
    }
    plugins.put(plugin.getClass(), plugin);
    plugin.onAttachedToEngine(pluginBinding);
    if (plugin instanceof ActivityAware) {
      final ActivityAware activityAware = (ActivityAware) plugin;
      activityAwarePlugins.put(plugin.getClass(), activityAware);
      if (activityPluginBinding != null) {
        activityAware.onAttachedToActivity(activityPluginBinding);
      }
    }
  }

  @Override
  public boolean has(Class<? extends FlutterPlugin> pluginClass) {
    return plugins.containsKey(pluginClass);
  }

  @Override
  public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
    return plugins.get(pluginClass);
  }

  @Override
  public void remove(Class<? extends FlutterPlugin> pluginClass) {
    final FlutterPlugin plugin = plugins.get(pluginClass);
    if (plugin == null) {
      return;
    }
    if (plugin instanceof ActivityAware) {
      if (activityPluginBinding != null) {
        ((ActivityAware) plugin).onDetachedFromActivity();
      }
      activityAwarePlugins.remove(pluginClass);
    }
    plugin.onDetachedFromEngine(pluginBinding);
    plugins.remove(pluginClass);
  }

  /** An Activity attached before is detached first. */
  @Override
  public void attachToActivity(Activity activity) {
    detachFromActivity();
    activityPluginBinding = new FlutterEngineActivityPluginBinding(activity);
    for (ActivityAware activityAware : new ArrayList<>(activityAwarePlugins.values())) {
      activityAware.onAttachedToActivity(activityPluginBinding);
    }
  }

  @Override
  public void detachFromActivity() {
    if (activityPluginBinding == null) {
      return;
    }
    for (ActivityAware activityAware : new ArrayList<>(activityAwarePlugins.values())) {
      activityAware.onDetachedFromActivity();
    }
    activityPluginBinding = null;
  }

  void destroy() {
    detachFromActivity();
    for (Class<? extends FlutterPlugin> pluginClass : new ArrayList<>(plugins.keySet())) {
      remove(pluginClass);
    }
  }

  private static final class FlutterEngineActivityPluginBinding implements ActivityPluginBinding {
    private final Activity activity;

    FlutterEngineActivityPluginBinding(Activity activity) {
      this.activity = activity;
    }

    @Override
    public Activity getActivity() {
      return activity;
    }
  }
}
