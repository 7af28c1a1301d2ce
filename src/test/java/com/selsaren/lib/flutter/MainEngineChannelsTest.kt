package com.selsaren.lib.flutter

import app.account.UserAccountStore
import android.os.Looper
import com.selsaren.app.DartSide
import com.selsaren.lib.eventbus.EventBus
import com.tencent.cloud.tuikit.engine.standin.RoomServer
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import locator.AppServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main engine's channels, as MainEngineHost registers them on the engine that DecodeApplication's start caches. */
@RunWith(RobolectricTestRunner::class)
class MainEngineChannelsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val engine: FlutterEngine get() = FlutterEngineCache.getInstance().get("decode_main_engine")!!

    @Test
    fun flutterInitializerPrewarmsTheMainEngineOnceWithTheStoredColours() {
        FlutterEngineCache.getInstance().clear()
        app.getSharedPreferences("FlutterSharedPreferences", 0).edit().putLong("flutter.flutter_kline_color_mode", 2).commit()
        FlutterInitializer().create(app)
        assertEquals(ColorScheme.RedUpGreenDown, KLineColorConfig.colorSchemeFlow.value)
        val cached = FlutterEngineCache.getInstance().get("decode_main_engine")!!
        // A repeat call keeps the engine, and a later waiter gets it at once.
        MainEngineHost.ensureMainEngine(app, "again")
        assertSame(cached, engine)
        // The new engine's EventBus collectors start on the main looper, before the next test resets it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun basic(method: String, args: Any?) = DartSide.call(engine, "com.zalribex/basic_channel", method, args)

    @Test
    fun basicChannelMethods() {
        assertEquals(true, basic("changeKLineColor", mapOf("type" to 2)).result)
        assertEquals(ColorScheme.RedUpGreenDown, KLineColorConfig.colorSchemeFlow.value)
        // An unknown type falls back to green-up; a missing one keeps the scheme.
        basic("changeKLineColor", mapOf("type" to 9))
        assertEquals(ColorScheme.GreenUpRedDown, KLineColorConfig.colorSchemeFlow.value)
        assertEquals(true, basic("changeHideAssets", mapOf("type" to true)).result)
        assertEquals(true, FlutterState.hideAssetsState.value)
        basic("changeHideAssets", emptyMap<String, Any>())
        assertEquals(false, FlutterState.hideAssetsState.value)
        basic("message", mapOf("action" to "favorite", "params" to "a,,b，c"))
        assertEquals(listOf("a", "b", "c"), UserAccountStore.instance.favoriteList.value)
        assertEquals(mapOf("cookie" to ""), basic("getCookie", null).result)
        System.setProperty("http.proxyHost", "proxy")
        System.setProperty("http.proxyPort", "8080")
        assertEquals(mapOf("proxy" to "proxy:8080"), basic("getProxy", null).result)
        System.clearProperty("http.proxyHost"); System.clearProperty("http.proxyPort")
    }

    /** A call the handler answers with no reply, as these message actions do. */
    private fun post(channel: String, method: String, args: Any?) =
        engine.dartExecutor.handleMessageFromDart(channel, StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall(method, args))) {}

    @Test
    fun bridgeAndTradingChannels() {
        val bridge = "com.zalribex/bridge_channel"
        DartSide.call(engine, bridge, "message", mapOf("action" to "favorite", "params" to "x，y"))
        assertEquals(listOf("x", "y"), UserAccountStore.instance.favoriteList.value)
        post(bridge, "message", mapOf("action" to "login", "params" to mapOf("cookie" to "c=1")))
        assertEquals("c=1", UserAccountStore.instance.cookie)
        post(bridge, "message", mapOf("action" to "logout"))
        assertEquals("", UserAccountStore.instance.cookie)
        assertEquals("12347", UserAccountStore.instance.login)
        assertEquals("", UserAccountStore.instance.password)
        assertEquals(true, DartSide.call(engine, "com.zalribex.app/trading", "openNativeView").isSuccess)
    }

    @Test
    fun eventBusEventsReachDart() = runBlocking {
        val calls = mutableListOf<Pair<String, Any?>>()
        engine.dartExecutor.setDartHandler("com.zalribex/basic_channel") { message, reply ->
            val call = StandardMethodCodec.INSTANCE.decodeMethodCall(message)
            calls += call.method to call.arguments
            reply.reply(StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(true))
        }
        shadowOf(Looper.getMainLooper()).idle()
        fun sent(value: Any?, action: String): Pair<String, Any?> {
            EventBus.post(value, action)
            val deadline = System.currentTimeMillis() + 5000
            while (calls.isEmpty() && System.currentTimeMillis() < deadline) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            return calls.removeAt(0)
        }
        assertEquals("refresh" to 1, sent(mapOf("path" to "refresh", "params" to 1), "EVENT_FLUTTER_MESSAGE"))
        assertEquals("quote" to mapOf("id" to 2), sent(com.selsaren.lib.eventbus.MethodCall(linkedMapOf("id" to 2), "quote"), "EVENT_FLUTTER_MESSAGE"))
        assertEquals("hideAccountAssets" to mapOf("type" to false), sent(false, "EVENT_NATIVE_CHANGE_FLUTTER_HIDE_ASSETS"))
        // Dart's true answer to the forex check asks for the dialog.
        val show = async(Dispatchers.IO) { withTimeout(5000) { EventBus.eventFlow.first { it.action == "SHOW_FOREX_OPEN_DIALOG" } } }
        Thread.sleep(200)
        assertEquals("getIsShowForexOpenDialog" to "", sent(null, "CHECK_FOREX_OPEN_DIALOG"))
        assertEquals(true, show.await().value)
    }

    @Test
    fun nativeEventChannel() {
        val event = "decode_boost/native_event"
        val zone = { z: Any? -> mapOf("name" to "Boost/SystemTimeZone", "arguments" to mapOf("systemTimeZone" to z)) }
        assertEquals(true, DartSide.call(engine, event, "sendEventToNative", zone(8)).isSuccess)
        assertEquals(8, UserAccountStore.instance.serverZone)
        // A zone that is not an Int stores the default 2; another event name changes nothing.
        DartSide.call(engine, event, "sendEventToNative", zone("x"))
        assertEquals(2, UserAccountStore.instance.serverZone)
        assertEquals(true, DartSide.call(engine, event, "sendEventToNative", mapOf("name" to "Other")).isSuccess)
        assertEquals(true, DartSide.call(engine, event, "other").notImplemented)
    }

    @Test
    fun devicePostureChannel() {
        val posture = "com.zalribex/device_posture"
        assertEquals(false, DartSide.call(engine, posture, "isFoldable").result)
        val dm = app.resources.displayMetrics
        assertEquals(listOf(dm.widthPixels / dm.density.toDouble(), dm.heightPixels / dm.density.toDouble()), DartSide.call(engine, posture, "maxWindowDp").result)
        assertEquals(35, (DartSide.call(engine, posture, "diagnostics").result as Map<*, *>)["sdkInt"])
        assertEquals(true, DartSide.call(engine, posture, "other").notImplemented)
    }

    @Test
    fun liveChannel() {
        val live = "sampleapp/live"
        RoomServer.get().createLiveAs("host", "room", "Host's live")
        val rooms = DartSide.call(engine, live, "fetchLiveList").result as List<*>
        assertEquals(listOf("room" to "Host's live"), rooms.map { (it as Map<*, *>).let { r -> r["id"] to r["title"] } })
        assertEquals(mapOf("rooms" to emptyList<Any>()), DartSide.call(engine, live, "getCurrentLive").result)
        assertEquals(false, DartSide.call(engine, live, "restoreLive", mapOf("mode" to "mini")).result)
        // Without the live module's context, the calls answer empty.
        AppServiceLocator.contextProvider = null
        assertEquals(emptyList<Any>(), DartSide.call(engine, live, "fetchLiveList").result)
    }
}
