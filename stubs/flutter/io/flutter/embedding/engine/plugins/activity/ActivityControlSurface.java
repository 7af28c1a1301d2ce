// Stand-in for the Flutter engine's ActivityControlSurface: how the Activity or Fragment that shows an
// engine attaches it to (and detaches it from) that Activity. The engine's takes an
// ExclusiveAppComponent and a Lifecycle; this one takes the Activity.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityControlSurface {
  void attachToActivity(Activity activity);

  void detachFromActivity();
}
