// Stand-in for the Flutter engine's FlutterFragment: shows an engine, the cached one named by the
// argument "cached_engine_id" or else one from provideFlutterEngine or a new one, in a plain view
// that names the engine and the Dart entrypoint it runs. The engine renders nothing here. On attach
// the engine's ActivityAware plugins are attached to the Activity and configureFlutterEngine runs;
// on detach they are detached, and the engine is destroyed if the fragment made it, or if the
// argument "destroy_engine_with_fragment" asks for it.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment {
  private static final String TAG = "FlutterFragment";
  protected static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
  protected static final String ARG_DESTROY_ENGINE_WITH_FRAGMENT = "destroy_engine_with_fragment";
  protected static final String ARG_HANDLE_DEEPLINKING = "handle_deeplinking";
  private FlutterEngine flutterEngine;
  private boolean isFlutterEngineFromHost;
  private TextView flutterView;

  public FlutterFragment() {
    setArguments(new Bundle());
  }

  public static NewEngineFragmentBuilder withNewEngine() {
    return new NewEngineFragmentBuilder();
  }

  public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
    return new CachedEngineFragmentBuilder(engineId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    flutterEngine = FlutterActivity.cachedFlutterEngine(getCachedEngineId());
    isFlutterEngineFromHost = flutterEngine != null;
    if (flutterEngine == null) {
      flutterEngine = provideFlutterEngine(context);
      isFlutterEngineFromHost = flutterEngine != null;
    }
    if (flutterEngine == null) {
      flutterEngine = new FlutterEngine(context);
    }
    flutterEngine.getActivityControlSurface().attachToActivity(requireActivity());
    configureFlutterEngine(flutterEngine);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    flutterView = FlutterActivity.createFlutterView(requireContext());
    return flutterView;
  }

  @Override
  public void onStart() {
    super.onStart();
    FlutterActivity.doInitialFlutterViewRun(flutterView, flutterEngine, getCachedEngineId());
  }

  @Override
  public void onDetach() {
    flutterEngine.getActivityControlSurface().detachFromActivity();
    if (getArguments().getBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, !isFlutterEngineFromHost)) {
      flutterEngine.destroy();
      if (getCachedEngineId() != null) {
        FlutterEngineCache.getInstance().remove(getCachedEngineId());
      }
    }
    flutterEngine = null;
    super.onDetach();
  }

  /** Hands a back press to the Dart side as popRoute. */
  public void onBackPressed() {
    if (flutterEngine != null) {
      flutterEngine.getNavigationChannel().popRoute();
    } else {
      Log.w(TAG, "Invoked onBackPressed() before FlutterFragment was attached to an Activity.");
    }
  }

  /** Hands a deep link's URI (path, query and fragment) to the Dart side's router, if built with handleDeeplinking(true). */
  public void onNewIntent(android.content.Intent intent) {
    android.net.Uri data = intent.getData();
    if (!getArguments().getBoolean(ARG_HANDLE_DEEPLINKING) || flutterEngine == null || data == null || data.getPath() == null || data.getPath().isEmpty()) {
      return;
    }
    String route = data.getPath();
    if (data.getQuery() != null && !data.getQuery().isEmpty()) route += "?" + data.getQuery();
    if (data.getFragment() != null && !data.getFragment().isEmpty()) route += "#" + data.getFragment();
    flutterEngine.getNavigationChannel().pushRouteInformation(route);
  }

  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }

  /** An engine to show instead of a new one; null makes a new one. */
  public FlutterEngine provideFlutterEngine(Context context) {
    return null;
  }

  /** Runs once the engine is attached, before the view is made; subclasses set the engine up here. */
  public void configureFlutterEngine(FlutterEngine flutterEngine) {}

  private String getCachedEngineId() {
    return getArguments().getString(ARG_CACHED_ENGINE_ID, null);
  }

  private static <T extends FlutterFragment> T newInstance(
      Class<? extends FlutterFragment> fragmentClass, Bundle args) {
    try {
      @SuppressWarnings("unchecked")
      final T frag = (T) fragmentClass.getDeclaredConstructor().newInstance();
      frag.setArguments(args);
      return frag;
    } catch (Exception e) {
      throw new RuntimeException(
          "Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
    }
  }

  public static class NewEngineFragmentBuilder {
    private final Class<? extends FlutterFragment> fragmentClass;

    public NewEngineFragmentBuilder() {
      this(FlutterFragment.class);
    }

    public NewEngineFragmentBuilder(Class<? extends FlutterFragment> subclass) {
      fragmentClass = subclass;
    }

    public <T extends FlutterFragment> T build() {
      return newInstance(fragmentClass, new Bundle());
    }
  }

  public static class CachedEngineFragmentBuilder {
    private final Class<? extends FlutterFragment> fragmentClass;
    private final String engineId;
    private boolean handleDeeplinking;

    private CachedEngineFragmentBuilder(String engineId) {
      this(FlutterFragment.class, engineId);
    }

    public CachedEngineFragmentBuilder(Class<? extends FlutterFragment> subclass, String engineId) {
      this.fragmentClass = subclass;
      this.engineId = engineId;
    }

    /** Whether a link's route goes to the Dart side (off by default). */
    public CachedEngineFragmentBuilder handleDeeplinking(Boolean handleDeeplinking) {
      this.handleDeeplinking = handleDeeplinking;
      return this;
    }

    public <T extends FlutterFragment> T build() {
      final Bundle args = new Bundle();
      args.putString(ARG_CACHED_ENGINE_ID, engineId);
      args.putBoolean(ARG_HANDLE_DEEPLINKING, handleDeeplinking);
      return newInstance(fragmentClass, args);
    }
  }
}
