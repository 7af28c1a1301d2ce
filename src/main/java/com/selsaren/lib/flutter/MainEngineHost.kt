/*
 * Builds the single shared Flutter engine on the main thread, runs its default Dart entrypoint,
 * wires its method channels and bridge handlers, and restarts the app-wide coroutines that feed
 * events to Dart. The engine is published in FlutterEngineCache under "decode_main_engine" only
 * after all of that wiring, and that cache entry is the ready signal both methods check. Callers
 * that ask before then are queued in pendingCallbacks and run in registration order when
 * ensureMainEngine finishes. Both methods insist on the main thread, so the list is never touched
 * concurrently.
 */
package com.selsaren.lib.flutter

import android.content.ContextWrapper
import android.os.Looper
import android.os.SystemClock
import basicchannel.BasicChannelHandler
import app.bridge2.FlutterBridgeHandler
import com.taltanix.lib.downloader.PluginCallbackAdapter
import handlers2.MultiChannelHandler
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal object MainEngineHost {

    /** 主引擎就绪前登记的回调 */
    val pendingCallbacks = mutableListOf<(FlutterEngine) -> Unit>()


    /**
     * 确保 decode 主引擎已创建并缓存到 FlutterEngineCache。
     * 幂等：多次调用只初始化一次。
     */
    fun ensureMainEngine(context: ContextWrapper, trigger: String) {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "MainEngineHost 只能在主线程调用"
        }
        // Idempotence guard: once the engine is cached, later calls return at once, whatever
        // trigger they pass.
        if (FlutterEngineCache.getInstance().get("decode_main_engine") != null) {
            return
        }

        SystemClock.elapsedRealtime()
        val engine = FlutterEngine(context.applicationContext)
        SystemClock.elapsedRealtime()
        val dartExecutor = engine.dartExecutor
        val dartEntrypoint = DartExecutor.DartEntrypoint.createDefault()

        dartExecutor.executeDartEntrypoint(
            dartEntrypoint,
            null
        )
        val binaryMessenger = dartExecutor.binaryMessenger
        SystemClock.elapsedRealtime()

        //android flutter 平台传递native事件
        MethodChannel(
            binaryMessenger,
            "decode_boost/native_event",
        ).setMethodCallHandler(
            PluginCallbackAdapter(3)
        )

        // Evaluated once here; the posture handler keeps this value as its flag for the engine's
        // lifetime.
        val isFoldable = FoldableDetector.isFoldable()
        MethodChannel(
            binaryMessenger,
            "com.zalribex/device_posture"
        ).setMethodCallHandler(
            MultiplexedCallback(isFoldable, 0)
        )

        FlutterBridgeHandler(
            dartExecutor,
            2
        )
        FlutterBridgeHandler(
            dartExecutor,
            1
        )
        MultiChannelHandler(
            dartExecutor,
            8
        )
        BasicChannelHandler(
            dartExecutor
        ).let { basicChannelHandler ->
            // 启动事件监听
            AppScope.scope.cancel()
            AppScope.scope = MainScope()
            AppScope.scope.launch {
                with(FlutterEventStarter(basicChannelHandler)) { start() }
            }

            AppScope.scope.launch {
                with(TrackEventStarter(basicChannelHandler)) { start() }
            }
            AppScope.scope.launch {
                with(HideAssetsEventStarter(basicChannelHandler)) { start() }
            }
            AppScope.scope.launch {
                ForexOpenDialogCheckLauncher(basicChannelHandler).launch(this)
            }

        }
        SystemClock.elapsedRealtime()
        FlutterEngineCache.getInstance().put("decode_main_engine", engine)
        // drain
        val waiters = pendingCallbacks.toList()
        pendingCallbacks.clear()
        for (cb in waiters) cb(engine)
        SystemClock.elapsedRealtime()
    }

    /**
     * 主引擎就绪后回调。
     * 若已就绪则立即执行；必须在主线程调用。
     */
    fun whenMainEngineReady(callback: (FlutterEngine) -> Unit) {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "MainEngineHost 只能在主线程调用"
        }
        FlutterEngineCache.getInstance().get("decode_main_engine")?.let {
            callback(it)
            return
        }
        pendingCallbacks.add(callback)
    }
}
