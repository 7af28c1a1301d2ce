package com.selsaren.lib.debugger

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.selsaren.lib.flutter.MainActivity
import com.selsaren.lib.upgrade.core.api.ApkInfo
import com.selsaren.lib.upgrade.core.download.activity.UpdateDialogActivity
import org.junit.Assert.assertEquals
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.JSONMethodCodec
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebugEntryKitTest {
    @Test
    fun upgradeKitsOpenTheDialogForcedOrNot() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fun clickAndRead(kind: Int): ApkInfo {
            assertTrue(DebugEntryKit(kind).onClickWithReturn(activity))
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(UpdateDialogActivity::class.java.name, intent.component!!.className)
            return GsonUtils.fromJson(intent.getStringExtra("apkInfo"), ApkInfo::class.java)
        }
        assertTrue(clickAndRead(1).jumpInstallPage)
        assertFalse(clickAndRead(4).jumpInstallPage)
    }

    @Test
    fun dartPageKitPushesItsRouteOnTheMainEngineAndBringsMainActivityForward() {
        val routes = mutableListOf<String>()
        FlutterEngineCache.getInstance().get("decode_main_engine")!!.dartExecutor.setDartHandler("flutter/navigation") { message, reply ->
            val call = JSONMethodCodec.INSTANCE.decodeMethodCall(message)
            routes += call.method + " " + (call.arguments as JSONObject).getString("location")
            reply.reply(null)
        }
        Utils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertTrue(DebugEntryKit(0).onClickWithReturn(activity))
        assertEquals(listOf("pushRouteInformation /debug_page"), routes)
        val main = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, main.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }

    @Test
    fun flutterKitOpensTheStandaloneEngine() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertTrue(FlutterDebugKit().onClickWithReturn(activity))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FlutterActivity::class.java.name, intent.component!!.className)
        assertEquals("decode_app_engine", intent.getStringExtra("cached_engine_id"))
        assertNotNull(FlutterEngineCache.getInstance().get("decode_app_engine"))
    }

    @Test
    fun debugBuildShowsTheBannerAndTheKitList() {
        // Installed as a debug build: the initializer registers the banner and builds DoKit's kits.
        val app = RuntimeEnvironment.getApplication()
        val installed = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        installed.flags = installed.flags or ApplicationInfo.FLAG_DEBUGGABLE
        DebuggerInitializer().create(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val shown = views(activity.window.decorView)
        assertEquals(1, shown.count { it is DebugBannerView })
        shown.filterIsInstance<TextView>().single { it.text == "Forced upgrade test" }.performClick()
        assertEquals(UpdateDialogActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
