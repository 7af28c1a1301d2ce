package com.selsaren.lib.debugger

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.privelio.sdk.axhttp.retrofit.Request2
import com.selsaren.debugger.R
import com.didichuxing.doraemonkit.kit.AbstractKit
import engine.EngineCache
import engine.FlutterEngineHandle
import entrypoint.BundleEntrypoint
import io.flutter.embedding.android.FlutterActivity
import launch.LaunchDefaults
import loader.BundleLoader

class FlutterDebugKit : AbstractKit() {
    override val icon: Int
        get() = R.drawable.ic_decode_app_debug

    override val name: Int
        get() = R.string.decode_app_debug

    private val engineId = "decode_app_engine"

    override fun onAppInit(context: Context) {

    }

    /**
     * Returns true only if every step succeeds. Any exception, including a failed cast of the
     * loader or bundlePath, is printed and returns false, and no activity is started.
     */
    override fun onClickWithReturn(activity: Activity): Boolean {
        try {
            (Request2.instance().loader as BundleLoader).start(activity)
            (Request2.instance().loader as BundleLoader).ensureReady(activity, null)
            val bundlePath = (Request2.instance().loader as BundleLoader).appInfo.bundlePath as String
            val dartEntrypoint = BundleEntrypoint(bundlePath, "main")
            dartEntrypoint.toString()
            val flutterEngine = FlutterEngineHandle(activity)
            // The engine starts running "main" before the activity opens, so FlutterActivity
            // attaches to an already running engine.
            flutterEngine.executor.execute(dartEntrypoint, null)
            // Each click stores a new engine under the same id, replacing the previous entry.
            EngineCache.getInstance().put(engineId, flutterEngine)

            val cachedEngineId = engineId
            // false keeps the engine in EngineCache after the FlutterActivity closes, so it can be
            // reused.
            val destroyEngineWithActivity = false
            val backgroundMode = LaunchDefaults.backgroundMode
            activity.startActivity(
                Intent(activity, FlutterActivity::class.java)
                    .apply {
                        // These extra keys are the ones FlutterActivity reads to pick a cached
                        // engine.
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
