package com.selsaren.lib.config

import org.robolectric.annotation.Config
import android.app.Application
import android.os.Looper
import androidx.startup.AppInitializer
import org.robolectric.RuntimeEnvironment.getApplication
import app.account.UserAccountStore
import app.config2.ProductDetail
import backend.BackendServer
import backend.awaitUntil
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.e_2
import com.selsaren.lib.flutter.MainEngineHost
import com.selsaren.lib.host.HostInitializer
import com.selsaren.lib.util.UtilsInitializer
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
// A bare Application: the test runs the initializer itself, after pointing the app at its server.
@Config(application = Application::class)
class ConfigInitializerTest {
    companion object {
        const val PRODUCTS = """[{"id":"7","symbol":"EURUSD","category":1},{"id":"9","symbol":"BTCUSD","category":2}]"""
        val server = BackendServer("""{"forceUpdate":false,"isWebTrading":true,"noticeVersion":"2.0"}""", PRODUCTS)
    }

    @Before
    fun start() {
        server.products = PRODUCTS
        val startup = AppInitializer.getInstance(getApplication())
        startup.initializeComponent(UtilsInitializer::class.java)
        // The Dart side's dev host switch points the app at the server.
        e_2.a(server.hostJson("local"))
        startup.initializeComponent(HostInitializer::class.java)
    }

    @Test
    fun fetchesAppConfigAndCachesSymbols() {
        UserAccountStore.instance.updateCookie("sid=1")
        AppInitializer.getInstance(getApplication()).initializeComponent(ConfigInitializer::class.java)
        awaitUntil { SPUtils.getInstance("").getString("symbol_config_info").contains("BTCUSD") && AppEnv.isWebTrading }
        assertEquals(setOf("EURUSD", "BTCUSD"), SymbolConfigRepository.symbolConfigFlow.value.keys)
        // On a first launch (nothing cached) the fetched symbols are grouped by market too.
        awaitUntil { SymbolConfigRepository.marketGroupFlow.value[MarketType.Crypto]?.map { it.symbol } == listOf("BTCUSD") }
        assertTrue(server.requests.any { it.path == "/user/app_config" && it.getHeader("Cookie") == "sid=1" })
        // The bridge's config action hands the fetched flags to the Dart side.
        MainEngineHost.ensureMainEngine(getApplication(), "test")
        // Its event collectors start on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        val executor = FlutterEngineCache.getInstance().get("decode_main_engine")!!.dartExecutor
        val calls = mutableListOf<MethodCall>()
        executor.setDartHandler("com.zalribex/basic_channel") { message, _ -> calls += StandardMethodCodec.INSTANCE.decodeMethodCall(message) }
        val message = MethodCall("message", mapOf("action" to "config", "handleId" to "h1"))
        executor.handleMessageFromDart("com.zalribex/bridge_channel", StandardMethodCodec.INSTANCE.encodeMethodCall(message)) {}
        awaitUntil { calls.isNotEmpty() }
        assertEquals("config" to mapOf("handleId" to "h1", "isWebTrading" to true, "forceUpdate" to false), calls[0].method to calls[0].arguments)
    }

    @Test
    fun failedFetchKeepsCachedSymbols() = runBlocking {
        SymbolConfigRepository.symbolConfigFlow.value = mapOf("XAUUSD" to ProductDetail(symbol = "XAUUSD"))
        server.products = null
        SymbolConfigRepository.fetchSymbolConfigs()
        assertEquals(setOf("XAUUSD"), SymbolConfigRepository.symbolConfigFlow.value.keys)
    }
}
