// Stand-in for the Flutter engine's FlutterFragmentActivity: a FragmentActivity that shows a
// FlutterFragment, on the cached engine named by the Intent extra "cached_engine_id" or else on a
// new engine.
package io.flutter.embedding.android;

import static io.flutter.embedding.android.FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_ID;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;

public class FlutterFragmentActivity extends FragmentActivity {
  public static final int FRAGMENT_CONTAINER_ID = View.generateViewId();
  private static final String TAG_FLUTTER_FRAGMENT = "flutter_fragment";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final FrameLayout container = new FrameLayout(this);
    container.setId(FRAGMENT_CONTAINER_ID);
    setContentView(container);
    if (getSupportFragmentManager().findFragmentByTag(TAG_FLUTTER_FRAGMENT) == null) {
      final String cachedEngineId = getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
      final FlutterFragment flutterFragment =
          cachedEngineId != null
              ? FlutterFragment.withCachedEngine(cachedEngineId).build()
              : FlutterFragment.withNewEngine().build();
      getSupportFragmentManager()
          .beginTransaction()
          .add(FRAGMENT_CONTAINER_ID, flutterFragment, TAG_FLUTTER_FRAGMENT)
          .commit();
    }
  }
}
