// Stand-in for the Flutter engine's FlutterActivity: shows an engine, the cached one named by the
// Intent extra "cached_engine_id" or else a new one, in a plain view that names the engine and the
// Dart entrypoint it runs. The engine renders nothing here. ActivityAware plugins are attached to
// this Activity while it lives; the engine is destroyed with it if it made the engine, or if the
// extra "destroy_engine_with_activity" asks for it.
package io.flutter.embedding.android;

import static io.flutter.embedding.android.FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_ID;
import static io.flutter.embedding.android.FlutterActivityLaunchConfigs.EXTRA_DESTROY_ENGINE_WITH_ACTIVITY;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartExecutor.DartEntrypoint;

public class FlutterActivity extends Activity {
  private FlutterEngine flutterEngine;
  private boolean isFlutterEngineFromHost;
  private TextView flutterView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final String cachedEngineId = getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
    isFlutterEngineFromHost = cachedEngineId != null;
    flutterEngine = cachedFlutterEngine(cachedEngineId);
    if (flutterEngine == null) {
      flutterEngine = new FlutterEngine(this);
    }
    flutterEngine.getActivityControlSurface().attachToActivity(this);
    flutterView = createFlutterView(this);
    setContentView(flutterView);
  }

  @Override
  protected void onStart() {
    super.onStart();
    doInitialFlutterViewRun(
        flutterView, flutterEngine, getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID));
  }

  @Override
  protected void onDestroy() {
    flutterEngine.getActivityControlSurface().detachFromActivity();
    if (getIntent().getBooleanExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, !isFlutterEngineFromHost)) {
      flutterEngine.destroy();
      final String cachedEngineId = getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
      if (cachedEngineId != null) {
        FlutterEngineCache.getInstance().remove(cachedEngineId);
      }
    }
    flutterEngine = null;
    super.onDestroy();
  }

  /** Null without an id; throws when the cache has no engine under the id. */
  static FlutterEngine cachedFlutterEngine(String cachedEngineId) {
    if (cachedEngineId == null) {
      return null;
    }
    final FlutterEngine engine = FlutterEngineCache.getInstance().get(cachedEngineId);
    if (engine == null) {
      throw new IllegalStateException(
          "The requested cached FlutterEngine did not exist in the FlutterEngineCache: '"
              + cachedEngineId
              + "'");
    }
    return engine;
  }

  static TextView createFlutterView(Context context) {
    final TextView view = new TextView(context);
    view.setGravity(Gravity.CENTER);
    view.setTextSize(18);
    return view;
  }

  /** Runs main() of the app bundle unless the engine already runs Dart, and names both in view. */
  static void doInitialFlutterViewRun(
      TextView view, FlutterEngine flutterEngine, String cachedEngineId) {
    final DartExecutor dartExecutor = flutterEngine.getDartExecutor();
    if (!dartExecutor.isExecutingDart()) {
      dartExecutor.executeDartEntrypoint(
          new DartEntrypoint(FlutterInjector.instance().flutterLoader().findAppBundlePath(), "main"));
    }
    final DartEntrypoint entrypoint = dartExecutor.getDartEntrypoint();
    view.setText(
        "Flutter engine: "
            + (cachedEngineId != null ? cachedEngineId : "new engine")
            + "\nDart entrypoint: "
            + entrypoint.dartEntrypointFunctionName
            + " in "
            + entrypoint.pathToBundle);
  }
}
