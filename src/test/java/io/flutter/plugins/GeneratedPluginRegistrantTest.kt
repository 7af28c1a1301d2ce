package io.flutter.plugins

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.startup.AppInitializer
import app.account.UserAccountStore
import com.bumptech.glide.e_2
import com.selsaren.lib.config.AppEnv
import fenlaza.FenlaZaPlugin
import tp.player.ThreadManager
import com.selsaren.lib.util.UtilsInitializer
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.selsaren.app.DartSide
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.StandardMethodCodec
import io.flutter.plugin.platform.PlatformViewRegistryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.BooleanReply
import unnamed.BooleanRequest
import unnamed.WakelockPlusApiSetup
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.os.Looper

/** The Dart side calls each plugin that the registrant put on a new engine. */
@RunWith(RobolectricTestRunner::class)
class GeneratedPluginRegistrantTest {
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())

    @Test
    fun decodePerformanceAnswersThePlatformVersion() {
        assertEquals("Android ${Build.VERSION.RELEASE}", DartSide.call(engine, "decode_performance", "getPlatformVersion").result)
        assertEquals(true, DartSide.call(engine, "decode_performance", "other").notImplemented)
    }

    @Test
    fun decodeWebviewMakesAWebViewThatLoadsTheUrlsItIsGiven() {
        assertEquals("Android ${Build.VERSION.RELEASE}", DartSide.call(engine, "decode_webview", "getPlatformVersion").result)
        val registry = engine.platformViewsController.registry as PlatformViewRegistryImpl
        val view = registry.getFactory("decode_webview_2")
            .create(RuntimeEnvironment.getApplication(), 3, mapOf("initialUrl" to "https://example.org/a")).view as WebView
        assertEquals("https://example.org/a", shadowOf(view).lastLoadedUrl)
        // update_url replies, so the Dart side's await ends.
        assertEquals(true, DartSide.call(engine, "decode_webview_events_3", "update_url", "https://example.org/b").isSuccess)
        assertEquals("https://example.org/b", shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun wakelockKeepsTheActivityScreenOnAndNeedsAnActivity() {
        val api = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi."
        val codec = WakelockPlusApiSetup.codec
        assertEquals("WakelockException", (DartSide.send(engine, api + "toggle", listOf(BooleanReply(true)), codec) as List<*>)[0])
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        engine.activityControlSurface.attachToActivity(activity)
        assertEquals(listOf(null), DartSide.send(engine, api + "toggle", listOf(BooleanReply(true)), codec))
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        assertEquals(listOf(BooleanRequest(true)), DartSide.send(engine, api + "isEnabled", null, codec))
        DartSide.send(engine, api + "toggle", listOf(BooleanReply(false)), codec)
        assertEquals(listOf(BooleanRequest(false)), DartSide.send(engine, api + "isEnabled", null, codec))
    }

    @Test
    fun languageKeepsTheLanguageTheDartAppSends() {
        assertEquals(listOf(null), DartSide.send(engine, "dev.flutter.pigeon.LanguageHostBridgeApi.sendLanguage2Native", listOf("zh-CN")))
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("language_setting", Context.MODE_PRIVATE)
        assertEquals("zh" to "CN", prefs.getString("key_language", null) to prefs.getString("key_country", null))
    }

    @Test
    fun cryptoBridgeLogsInAndOutAndSwitchesTheDevHost() {
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(UtilsInitializer::class.java)
        val api = "dev.flutter.pigeon.crypto_bridge.BelteVikApi."
        assertEquals(listOf(null), DartSide.send(engine, api + "login", listOf("sid=1")))
        assertEquals("sid=1", UserAccountStore.instance.cookie)
        assertEquals(listOf(null), DartSide.send(engine, api + "logout", null))
        assertEquals("", UserAccountStore.instance.cookie)
        val host = """{"hostData":{"apiHost":"127.0.0.1:8080","h5Host":"","socketHost":"","mt5Host":""},"hostId":1,"hostName":"local"}"""
        assertEquals(listOf(null), DartSide.send(engine, api + "onDevHostChange", listOf(host)))
        assertEquals("local", e_2.b)
        assertEquals(3, (DartSide.send(engine, api + "onDevHostChange", listOf("not json")) as List<*>).size)
        assertEquals(listOf(null), DartSide.send(engine, api + "navigateToMainApp", listOf(mapOf("page" to "home"))))
    }

    @Test
    fun bifuimClearsTheAppsNotifications() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
        manager.notify(7, Notification.Builder(RuntimeEnvironment.getApplication(), "c").build())
        assertEquals(true, DartSide.call(engine, "bifuim", "clearAppBadgeAndNotifications").isSuccess)
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun debugToolsAnswerThePlatformVersionAndTheAppsChannel() {
        assertEquals("Android ${Build.VERSION.RELEASE}", DartSide.call(engine, "decode_debug_tools", "getPlatformVersion").result)
        val api = "dev.flutter.pigeon.decode_debug_tools.DecodeDebugToolsApi."
        FenlaZaPlugin.pigeonHandler = null
        assertEquals(listOf(null), DartSide.send(engine, api + "getChannelType", null))
        FenlaZaPlugin.pigeonHandler = ThreadManager(6) // as FlutterInitializer sets it
        assertEquals(listOf(AppEnv.channel), DartSide.send(engine, api + "getChannelType", null))
        assertEquals(listOf(null), DartSide.send(engine, api + "setServiceName", listOf("svc")))
    }

    @Test
    fun fluttertoastShowsAStyledOrPlainToastAndCancelsIt() {
        val channel = "PonnamKarthik/fluttertoast"
        val styled = mapOf("msg" to "Saved", "length" to "long", "gravity" to "top", "bgcolor" to 0xFF2E7D32.toInt(), "textcolor" to -1, "fontSize" to 18.0)
        assertEquals(true, DartSide.call(engine, channel, "showToast", styled).result)
        val toast = ShadowToast.getLatestToast()
        @Suppress("DEPRECATION")
        val text = toast.view!!.findViewById<TextView>(io.github.ponnamkarthik.toast.fluttertoast.R.id.text)!!
        assertEquals("Saved" to 18f, text.text.toString() to text.textSize / text.resources.displayMetrics.scaledDensity)
        assertEquals(listOf(Toast.LENGTH_LONG, Gravity.TOP, 100), listOf(toast.duration, toast.gravity, toast.yOffset))
        assertEquals(true, DartSide.call(engine, channel, "cancel").result)
        assertEquals(true, shadowOf(toast).isCancelled)
        // Without a background colour it is the platform's text toast; an unknown gravity stays at the bottom.
        DartSide.call(engine, channel, "showToast", mapOf("msg" to "Plain", "length" to "short", "gravity" to "left"))
        assertEquals("Plain", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(Toast.LENGTH_SHORT, Gravity.BOTTOM), listOf(ShadowToast.getLatestToast().duration, ShadowToast.getLatestToast().gravity))
        assertEquals(true, DartSide.call(engine, channel, "hide").notImplemented)
    }

    @Test
    fun audioplayersPreparesASourceAndTellsTheDartSide() {
        val channel = "xyz.lanreria/audioplayers"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/tone.mp3"), ShadowMediaPlayer.MediaInfo(5000, 0))
        val events = mutableListOf<String>()
        engine.dartExecutor.setDartHandler(channel) { message, reply ->
            events += StandardMethodCodec.INSTANCE.decodeMethodCall(message).method
            reply.reply(null)
        }
        val player = mapOf("playerId" to "p")
        assertEquals(1, DartSide.call(engine, channel, "setSourceUrl", player + mapOf("url" to "/sdcard/tone.mp3", "isLocal" to true)).result)
        assertEquals(null, DartSide.call(engine, channel, "getDuration", player).result)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("audio.onDuration", "audio.onPrepared"), events)
        assertEquals(5000, DartSide.call(engine, channel, "getDuration", player).result)
    }
}
