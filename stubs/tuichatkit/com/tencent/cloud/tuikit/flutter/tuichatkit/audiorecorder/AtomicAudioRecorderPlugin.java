// Stand-in for TUIChatKit's AtomicAudioRecorderPlugin (Tencent's Flutter chat kit, not served): the
// audio recorder that the bifuim plugin (ClearBadgePlugin) creates and hands its engine and Activity
// events on to. The device's recorder can't be had here: it keeps the engine binding and the Activity
// it is attached to, and records nothing.
package com.tencent.cloud.tuikit.flutter.tuichatkit.audiorecorder;

import android.app.Activity;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class AtomicAudioRecorderPlugin {
  private FlutterPlugin.FlutterPluginBinding binding;
  private Activity activity;

  public AtomicAudioRecorderPlugin(FlutterPlugin.FlutterPluginBinding binding) {
    this.binding = binding;
  }

  public void attachToActivity(Activity activity) {
    this.activity = activity;
  }

  public void detachFromActivity() {
    activity = null;
  }

  public void dispose() {
    detachFromActivity();
    binding = null;
  }
}
