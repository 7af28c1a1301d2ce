// Stand-in for the Flutter engine's FlutterActivityLaunchConfigs: the Intent extras that
// FlutterActivity reads. Unlike the engine's, the class and its constants are public.
package io.flutter.embedding.android;

public final class FlutterActivityLaunchConfigs {
  public static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
  public static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";
  public static final String DEFAULT_BACKGROUND_MODE = "opaque";

  private FlutterActivityLaunchConfigs() {}
}
