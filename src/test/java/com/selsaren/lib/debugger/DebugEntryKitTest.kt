package com.selsaren.lib.debugger

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.GsonUtils
import com.selsaren.lib.upgrade.core.api.ApkInfo
import com.selsaren.lib.upgrade.core.download.activity.UpdateDialogActivity
import org.junit.Assert.assertEquals
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
    fun flutterKitOpensTheStandaloneEngine() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertTrue(FlutterDebugKit().onClickWithReturn(activity))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FlutterActivity::class.java.name, intent.component!!.className)
        assertEquals("decode_app_engine", intent.getStringExtra("cached_engine_id"))
        assertNotNull(FlutterEngineCache.getInstance().get("decode_app_engine"))
    }
}
