package app.dialog

import android.view.Gravity
import android.widget.TextView
import com.selsaren.app.DartSide
import androidx.startup.InitializationProvider
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UikitPluginTest {
    // The main engine that DecodeApplication's start caches runs GeneratedPluginRegistrant, which registers UikitPlugin.
    private val engine = FlutterEngineCache.getInstance().get("decode_main_engine")!!

    @Test
    fun showToastShowsTheTextInTheStyleToastInitializerSet() {
        // The manifest's startup provider runs ToastInitializer when the app process starts (Robolectric starts no provider itself).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.selsaren.app.androidx-startup")
        val reply = DartSide.call(engine, "plugin_uikit", "showToast", mapOf("message" to "Saved", "level" to "valid"))
        assertTrue(reply.isSuccess)
        ShadowLooper.idleMainLooper()
        val toast = ShadowToast.getLatestToast()
        @Suppress("DEPRECATION")
        assertEquals("Saved", toast.view!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(Gravity.CENTER_VERTICAL, toast.gravity)
    }

    @Test
    fun otherMethods() {
        assertEquals("Android 15", DartSide.call(engine, "plugin_uikit", "getPlatformVersion").result)
        assertTrue(DartSide.call(engine, "plugin_uikit", "hideToast").notImplemented)
    }
}
