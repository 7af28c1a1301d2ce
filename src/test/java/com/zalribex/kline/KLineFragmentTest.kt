package com.zalribex.kline

import androidx.fragment.app.FragmentActivity
import app.kline.DecodeKlinePlugin
import app.kline.KLineHolder
import app.player.AppScope
import app.player.ConfirmResult
import app.player.FlutterMT5OnQuoteModel
import app.player.MessageCodec
import com.selsaren.app.DartSide
import io.flutter.plugin.common.JSONMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class KLineFragmentTest {
    @Test
    fun theKLineEngineServesTheDecodeKlineHostApi() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = KLineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(fragment, KLineHolder.fragment)
        val engine = fragment.flutterEngine!!
        assertTrue(engine.plugins.get(DecodeKlinePlugin::class.java) is DecodeKlinePlugin)
        val api = "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi."
        assertEquals(listOf(null), DartSide.send(engine, api + "onFullScreen", listOf(true), AppScope.getScope()))
        assertEquals(listOf(null), DartSide.send(engine, api + "isMarketClosed", listOf("XAUUSD", false), AppScope.getScope()))
        // Back pops the chart's Flutter route.
        val routes = mutableListOf<String>()
        engine.dartExecutor.setDartHandler("flutter/navigation") { m, _ -> routes += JSONMethodCodec.INSTANCE.decodeMethodCall(m).method }
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf("popRoute"), routes)
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertEquals(null, KLineHolder.fragment)
        assertEquals(0, KLineHolder.chartType)
    }

    @Test
    fun klineCodecsRoundTripTheirTypes() {
        val quote = FlutterMT5OnQuoteModel("XAUUSD", 1.5, 1.6, "t", 7L, 8L)
        assertEquals(quote, roundTrip(MessageCodec.quoteCodec, quote))
        val confirm = ConfirmResult(true, null)
        assertEquals(confirm, roundTrip(MessageCodec.confirmCodec, confirm))
    }

    private fun roundTrip(codec: MessageCodec, value: Any) = codec.decodeMessage(codec.encodeMessage(value).flip() as ByteBuffer)
}
