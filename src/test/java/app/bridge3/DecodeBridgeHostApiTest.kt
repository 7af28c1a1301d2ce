package app.bridge3

import android.content.pm.PackageManager
import android.content.res.Configuration
import com.blankj.utilcode.util.Utils
import com.selsaren.app.DartSide
import com.selsaren.lib.flutter.MainActivity
import com.selsaren.lib.flutter.PipHelper
import com.selsaren.plugin_uikit.TestActivity
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MessageCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Pigeon DecodeBridgeHostApi and the PiP mode Flutter API, as MainActivity sets them up on the main engine. */
@RunWith(RobolectricTestRunner::class)
class DecodeBridgeHostApiTest {
    private val app = RuntimeEnvironment.getApplication()
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val engine = FlutterEngineCache.getInstance().get("decode_main_engine")!!
    @Suppress("UNCHECKED_CAST")
    private val codec = BridgeMessageCodec.NORMAL as MessageCodec<Any?>

    private fun host(method: String, vararg args: Any?) =
        DartSide.send(engine, "dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.$method", args.toList(), codec)

    @Test
    fun pictureInPicture() {
        val snapshot = KlinePipSnapshot("BTC", "1", "2%", 0xFF28C189, null, null, null, null,
            listOf(1.0), listOf(2.0), listOf(0.5), listOf(1.5), 1, 2, 0xFF000000, 4, 5)
        // Enter refuses until start armed PiP, and start needs the system feature.
        assertEquals(listOf(false), host("enterKlinePip"))
        assertEquals(listOf(false), host("startKlinePip", snapshot))
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        assertEquals(listOf(true), host("startKlinePip", snapshot))
        assertEquals(true, PipHelper.pipActive)
        assertEquals(listOf(null), host("stopKlinePip"))
        assertEquals(false, PipHelper.pipActive)
        // No current activity to open the calendar from; no finger token fetched yet.
        assertEquals(listOf(false), host("presentAddToCalendar", "t", 1_700_000_000L, 30, null))
        assertEquals(listOf(null), host("getFingerToken"))
    }

    @Test
    fun openNativePageOpensItsRoute() {
        // RouteInitializer's collector subscribes on its own thread; the page opens from Utils' app, which is a previous test's.
        Utils.init(app)
        val started = (1..60).firstNotNullOfOrNull {
            assertEquals(listOf(null), host("openNativePage", "/native/uikit/test", mapOf<String, Any>()))
            Thread.sleep(150)
            shadowOf(app).nextStartedActivity
        }
        assertEquals(TestActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun pipModeGoesToDart() {
        val channel = "dev.flutter.pigeon.decode_bridge.DecodeBridgeFlutterApi.onPipModeChanged"
        var sent: Any? = null
        engine.dartExecutor.setDartHandler(channel) { message, reply ->
            sent = codec.decodeMessage(message)
            reply.reply(codec.encodeMessage(listOf<Any?>()))
        }
        main.get().onPictureInPictureModeChanged(true, Configuration())
        assertEquals(listOf(true), sent)
        assertEquals(true, PipHelper.pipEntered)
        // With no Dart handler the reply is null: a channel error.
        engine.dartExecutor.setDartHandler(channel, null)
        var outcome: Result<Unit>? = null
        PipHelper.pipController!!.sendPipModeChanged(false) { outcome = it }
        assertEquals("channel-error", (outcome!!.exceptionOrNull() as BridgeError).code)
    }
}
