package com.selsaren.lib.flutter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bridge3.BridgeMessageCodec
import app.bridge3.KlinePipSnapshot
import com.selsaren.app.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bridge's host API as MainActivity binds it on the main engine that DecodeApplication starts. */
@RunWith(RobolectricTestRunner::class)
class PipSnackbarHostTest {
    private val api = "dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi."
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun engine() = FlutterEngineCache.getInstance().get("decode_main_engine")!!

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showSnackBarShowsItsTextOnTheResumedActivity() {
        val activity = main.get()
        val reply = DartSide.send(engine(), api + "toast", listOf(3, "Order placed"), BridgeMessageCodec.NORMAL)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null), reply)
        assertTrue(texts(activity.window.decorView).contains("Order placed"))
    }

    @Test
    fun aRecreatedActivityShowsTheEngineAgain() {
        // As after a configuration change that the activity doesn't handle (the live page's night mode).
        main.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(main.get().window.decorView).any { "decode_main_engine" in it })
    }

    @Test
    fun startPictureInPictureWithoutActivityAnswersFalse() {
        main.pause().stop().destroy()
        val snapshot = KlinePipSnapshot("BTC", "1", "0%", 0, null, null, null, null, listOf(1.0), listOf(1.0), listOf(1.0), listOf(1.0), 0, 0, 0, 0, 0)
        val reply = DartSide.send(engine(), api + "startKlinePip", listOf(snapshot), BridgeMessageCodec.NORMAL)
        assertEquals(listOf(false), reply)
    }
}
