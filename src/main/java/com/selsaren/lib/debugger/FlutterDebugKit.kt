/*
 * Opens a FlutterActivity that runs the app bundle's main Dart entry point on an engine kept in
 * FlutterEngineCache under a fixed id. A click initializes the Flutter loader, gets or creates the
 * engine, runs the entry point and stores the engine. It then starts the activity with extras that
 * name that engine. Because the activity is told not to destroy the engine, the engine outlives
 * each launched screen.
 */
package com.selsaren.lib.debugger

import android.app.Activity
import android.content.Context
import android.content.Intent
import io.flutter.FlutterInjector
import com.selsaren.debugger.R
import com.didichuxing.doraemonkit.kit.AbstractKit
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

class FlutterDebugKit : AbstractKit() {
    override val icon: Int
        get() = R.drawable.ic_decode_app_debug

    override val name: Int
        get() = R.string.decode_app_debug

    private val engineId = "decode_app_engine"

    override fun onAppInit(context: Context) {

    }

    /**
     * Returns true only if every step succeeds. Any exception is printed and returns false, and no
     * activity is started.
     */
    override fun onClickWithReturn(activity: Activity): Boolean {
        try {
            // startInitialization must come first. ensureInitializationComplete then blocks until
            // loading finishes, and only after that can findAppBundlePath locate the bundle.
            FlutterInjector.instance().flutterLoader().startInitialization(activity)
            FlutterInjector.instance().flutterLoader().ensureInitializationComplete(activity, null)
            val bundlePath = FlutterInjector.instance().flutterLoader().findAppBundlePath()
            val dartEntrypoint = DartExecutor.DartEntrypoint(bundlePath, "main")
            dartEntrypoint.toString()
            val flutterEngine = FlutterEngineCache.getInstance().get(engineId) ?: FlutterEngine(activity)
            flutterEngine.dartExecutor.executeDartEntrypoint(dartEntrypoint)
            // The first click stores a new engine under this id; later clicks reuse that engine.
            FlutterEngineCache.getInstance().put(engineId, flutterEngine)

            val cachedEngineId = engineId
            // False keeps the engine alive when the FlutterActivity finishes, which lets the next
            // click reuse it from the cache.
            val destroyEngineWithActivity = false
            val backgroundMode = FlutterActivityLaunchConfigs.DEFAULT_BACKGROUND_MODE
            activity.startActivity(
                Intent(activity, FlutterActivity::class.java)
                    .apply {
                        // These keys are the extras FlutterActivity reads to attach to a cached
                        // engine instead of creating its own.
                        putExtra(
                            "cached_engine_id",
                            cachedEngineId
                        )
                        putExtra(
                            "destroy_engine_with_activity",
                            destroyEngineWithActivity
                        )
                        putExtra("background_mode", backgroundMode)
                    }
            )
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
