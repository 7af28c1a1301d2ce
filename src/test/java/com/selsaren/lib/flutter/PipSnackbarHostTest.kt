package com.selsaren.lib.flutter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bridge3.BridgeMessageCodec
import app.bridge3.HostApiBinder
import app.bridge3.KlinePipSnapshot
import com.selsaren.app.DartSide
import com.selsaren.client.base.api.BaseApplication
import com.selsaren.plugin_uikit.TestActivity
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bridge's host API as MainActivity binds it, on the start that DecodeApplication inherits (BaseApplication). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PipSnackbarHostTest {
    private val api = "dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi."

    private fun engine() = FlutterEngine(RuntimeEnvironment.getApplication()).also {
        HostApiBinder.setUp(it.dartExecutor, PipSnackbarHost())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showSnackBarShowsItsTextOnTheResumedActivity() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val reply = DartSide.send(engine(), api + "toast", listOf(3, "Order placed"), BridgeMessageCodec.NORMAL)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null), reply)
        assertTrue(texts(activity.window.decorView).contains("Order placed"))
    }

    @Test
    fun startPictureInPictureWithoutActivityAnswersFalse() {
        val snapshot = KlinePipSnapshot("BTC", "1", "0%", 0, null, null, null, null, listOf(1.0), listOf(1.0), listOf(1.0), listOf(1.0), 0, 0, 0, 0, 0)
        val reply = DartSide.send(engine(), api + "startKlinePip", listOf(snapshot), BridgeMessageCodec.NORMAL)
        assertEquals(listOf(false), reply)
    }
}
