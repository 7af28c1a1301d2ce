/*
 * Flutter fragment that, once its engine is configured, registers generated plugins by reflection
 * and stores itself in KLineHolder.fragment. It forwards back presses to Flutter's route stack.
 * onCreate and onDestroy keep a live-instance count in KLineHolder.chartType, and the other
 * callbacks only log.
 */
package com.zalribex.kline

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.kline.DecodeKlinePlugin
import app.kline.KLineHolder
import com.blankj.utilcode.util.LogUtils
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class KLineFragment : FlutterFragment() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        LogUtils.i("KLineFragment configureFlutterEngine")
        // registerWith is called statically through reflection; runCatching turns a missing method
        // or a failing plugin into a logged error instead of a crash.
        val result = kotlin.runCatching {
            val mtd = GeneratedPluginRegistrant::class.java.getDeclaredMethod(
                "registerWith", FlutterEngine::class.java
            )
            mtd.invoke(null, flutterEngine)
            LogUtils.i("KLineFragment registerGeneratedPlugins success")
        }
        result.onFailure {
            LogUtils.e("KLineFragment registerGeneratedPlugins fail: ${it.message}")
        }
        val old = KLineHolder.fragment
        KLineHolder.fragment = this
        LogUtils.i("onFragmentEngineReady")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtils.i("KLineFragment onAttach")

        // Tied to this fragment's lifecycle, the enabled callback is active while the fragment is
        // started and is removed on destroy, replacing the activity's default back handling with
        // popRoute.
        this.activity?.onBackPressedDispatcher?.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    LogUtils.i("KLineFragment handleOnBackPressed")
                    val old = KLineHolder.fragment
                    val engine = this@KLineFragment.flutterEngine
                    if (engine != null) {
                        engine.navigationChannel.popRoute()
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.i("KLineFragment onCreate")
        KLineHolder.chartType++
    }

    override fun onDestroy() {
        super.onDestroy()
        val old = KLineHolder.fragment
        // Fragment equality is identity, so destroying an older fragment does not clear a newer
        // one already stored.
        if (KLineHolder.fragment == this) {
            KLineHolder.fragment = null
            LogUtils.i("onFragmentDestroyed")
        }
        // Pre-decrement: a single instance takes chartType from 1 to 0 and enters the block, which
        // then pins it at 0 even if it went negative.
        if (--KLineHolder.chartType <= 0) {
            // 仅查找插件实例，不销毁引擎与插件
            KLineHolder.fragment?.flutterEngine
                ?.plugins?.get(DecodeKlinePlugin::class.java)?.takeIf { it is DecodeKlinePlugin }
                ?.let { it as DecodeKlinePlugin }
            KLineHolder.chartType = 0
            LogUtils.i("destroy")
        }
        LogUtils.i("KLineFragment onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.i("KLineFragment onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.i("KLineFragment onDetach")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.i("KLineFragment onResume")
    }

    override fun onStop() {
        super.onStop()
        LogUtils.i("KLineFragment onStop")

    }
}
