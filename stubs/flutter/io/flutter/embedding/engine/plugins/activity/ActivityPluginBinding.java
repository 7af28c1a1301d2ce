// Stand-in for the Flutter engine's ActivityPluginBinding: the Activity an ActivityAware plugin is in.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
  Activity getActivity();
}
