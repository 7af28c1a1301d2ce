package com.zalribex.kline

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.kline.DecodeKlinePlugin
import app.kline.KLineHolder
import com.blankj.utilcode.util.c_2
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class KLineFragment : FlutterFragment() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        c_2.e("KLineFragment configureFlutterEngine")
        // If the registrant method cannot be found or registration throws, the error is logged and
        // engine setup continues.
        val result = kotlin.runCatching {
            val mtd = GeneratedPluginRegistrant::class.java.getDeclaredMethod(
                "registerWith", FlutterEngine::class.java
            )
            mtd.invoke(null, flutterEngine)
            c_2.e("KLineFragment registerGeneratedPlugins success")
        }
        result.onFailure {
            c_2.b("KLineFragment registerGeneratedPlugins fail: ${it.message}")
        }
        val old = KLineHolder.fragment
        // The most recently configured fragment replaces any earlier holder value.
        KLineHolder.fragment = this
        c_2.e("onFragmentEngineReady")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        c_2.e("KLineFragment onAttach")

        this.activity?.onBackPressedDispatcher?.addCallback(
            this, object : OnBackPressedCallback(false) {
                override fun handleOnBackPressed() {
                    c_2.e("KLineFragment handleOnBackPressed")
                    val old = KLineHolder.fragment
                    if (this@KLineFragment.E()) {
                        val delegate = this@KLineFragment.b
                        delegate.b()
                        val engine = delegate.b
                        if (engine != null) {
                            engine.i.a.a("popRoute", null, null)
                        }
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        c_2.e("KLineFragment onCreate")
        // chartType counts fragment instances created. onDestroy decrements it.
        KLineHolder.chartType++
    }

    override fun onDestroy() {
        super.onDestroy()
        val old = KLineHolder.fragment
        // The holder is cleared only if it still points to this instance, so a newer fragment's
        // registration is kept.
        if (KLineHolder.fragment == this) {
            KLineHolder.fragment = null
            c_2.e("onFragmentDestroyed")
        }
        // When the count reaches zero or below, it is reset to 0, so an extra decrement cannot
        // leave it negative.
        if (--KLineHolder.chartType <= 0) {
            // 仅查找插件实例，不销毁引擎与插件
            KLineHolder.fragment?.run { b.b }
                ?.d?.a?.get(DecodeKlinePlugin::class.java)?.takeIf { it is DecodeKlinePlugin }
                ?.let { it as DecodeKlinePlugin }
            KLineHolder.chartType = 0
            c_2.e("destroy")
        }
        c_2.e("KLineFragment onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        c_2.e("KLineFragment onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        c_2.e("KLineFragment onDetach")
    }

    override fun onResume() {
        super.onResume()
        c_2.e("KLineFragment onResume")
    }

    override fun onStop() {
        super.onStop()
        c_2.e("KLineFragment onStop")

    }
}
