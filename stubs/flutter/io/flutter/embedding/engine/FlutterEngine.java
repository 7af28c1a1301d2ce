// Stand-in for the Flutter engine's FlutterEngine: no renderer and no Dart VM. It holds the
// DartExecutor (the messenger to the Dart side), the plugin registry, the platform view registry
// and the navigation channel. Like the engine, it registers the app's plugins on creation through
// io.flutter.plugins.GeneratedPluginRegistrant.registerWith(FlutterEngine), found by reflection.
package io.flutter.embedding.engine;

import android.content.Context;
import android.util.Log;
import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.plugin.platform.PlatformViewsController;
import java.lang.reflect.Method;

public class FlutterEngine {
  private static final String TAG = "FlutterEngine";
  private final DartExecutor dartExecutor;
  private final PlatformViewsController platformViewsController;
  private final NavigationChannel navigationChannel;
  private final FlutterEngineConnectionRegistry pluginRegistry;

  public FlutterEngine(Context context) {
    final FlutterLoader flutterLoader = FlutterInjector.instance().flutterLoader();
    flutterLoader.startInitialization(context.getApplicationContext());
    flutterLoader.ensureInitializationComplete(context, null);
    dartExecutor = new DartExecutor();
    platformViewsController = new PlatformViewsController();
    navigationChannel = new NavigationChannel(dartExecutor);
    pluginRegistry = new FlutterEngineConnectionRegistry(context.getApplicationContext(), this);
    registerGeneratedPlugins();
  }

  private void registerGeneratedPlugins() {
    try {
      final Class<?> generatedPluginRegistrant =
          Class.forName("io.flutter.plugins.GeneratedPluginRegistrant");
      final Method registrationMethod =
          generatedPluginRegistrant.getDeclaredMethod("registerWith", FlutterEngine.class);
      registrationMethod.invoke(null, this);
    } catch (Exception e) {
      Log.e(
          TAG,
          "Tried to automatically register plugins with FlutterEngine ("
              + this
              + ") but could not find or invoke the GeneratedPluginRegistrant.",
          e);
    }
  }

  /** Detaches every plugin from the engine (and from its Activity, if attached). */
  public void destroy() {
    Log.v(TAG, "Destroying.");
    pluginRegistry.destroy();
  }

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }

  public NavigationChannel getNavigationChannel() {
    return navigationChannel;
  }

  public PlatformViewsController getPlatformViewsController() {
    return platformViewsController;
  }

  public PluginRegistry getPlugins() {
    return pluginRegistry;
  }

  public ActivityControlSurface getActivityControlSurface() {
    return pluginRegistry;
  }
}
