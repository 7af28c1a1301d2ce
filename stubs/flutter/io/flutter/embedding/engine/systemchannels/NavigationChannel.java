// Stand-in for the Flutter engine's NavigationChannel: route messages to the Dart side on
// "flutter/navigation".
package io.flutter.embedding.engine.systemchannels;

import android.util.Log;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodChannel;

public class NavigationChannel {
  private static final String TAG = "NavigationChannel";
  public final MethodChannel channel;

  public NavigationChannel(DartExecutor dartExecutor) {
    this.channel = new MethodChannel(dartExecutor, "flutter/navigation", JSONMethodCodec.INSTANCE);
  }

  public void pushRouteInformation(String route) {
    Log.v(TAG, "Sending message to push route information '" + route + "'");
    java.util.Map<String, Object> message = new java.util.HashMap<>();
    message.put("location", route);
    channel.invokeMethod("pushRouteInformation", message);
  }

  public void popRoute() {
    Log.v(TAG, "Sending message to pop route.");
    channel.invokeMethod("popRoute", null);
  }
}
