package basicchannel

import app.account.UserAccountStore
import app.bridge2.FlutterBridgeHandler
import com.selsaren.app.DartSide
import com.selsaren.lib.flutter.ColorScheme
import com.selsaren.lib.flutter.FlutterState
import com.selsaren.lib.flutter.KLineColorConfig
import com.taltanix.lib.downloader.PluginCallbackAdapter
import com.tencent.mmkv.MMKV
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main engine's basic_channel and bridge channels, registered on an engine as MainEngineHost does. */
@RunWith(RobolectricTestRunner::class)
class MainEngineChannelsTest {
    private lateinit var engine: FlutterEngine

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        engine = FlutterEngine(app)
        BasicChannelHandler(engine.dartExecutor)
        FlutterBridgeHandler(engine.dartExecutor, 2)
        FlutterBridgeHandler(engine.dartExecutor, 1)
        MethodChannel(engine.dartExecutor.binaryMessenger, "decode_boost/native_event").setMethodCallHandler(PluginCallbackAdapter(3))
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
        assertEquals(true, FlutterState.loadingState.value)
        basic("changeHideAssets", emptyMap<String, Any>())
        assertEquals(false, FlutterState.loadingState.value)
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
        assertEquals(true, DartSide.call(engine, "com.zalribex.app/trading", "openNativeView").isSuccess)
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
}
