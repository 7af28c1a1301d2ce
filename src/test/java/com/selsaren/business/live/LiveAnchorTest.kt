package com.selsaren.business.live

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.Utils
import com.selsaren.app.DartSide
import com.tencent.cloud.tuikit.engine.standin.RoomServer
import io.flutter.embedding.engine.FlutterEngineCache
import io.trtc.tuikit.atomicxcore.idle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The anchor screen, opened from the live list's go-live button (its own class: it logs in as the host). */
@RunWith(RobolectricTestRunner::class)
class LiveAnchorTest {
    @Test
    fun goLiveStartsALiveOnceCameraAndMicAreGrantedAndCloseEndsIt() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        val list = Robolectric.buildActivity(LiveListActivity::class.java).setup().get().also { idle() }
        list.findViewById<View>(R.id.btnGoLive)!!.performClick()
        val anchor = Robolectric.buildActivity(LiveAnchorActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle()
        val rooms = RoomServer.get().rooms
        anchor.findViewById<View>(R.id.btnStartLive)!!.performClick()
        idle()
        assertEquals(false, rooms.containsKey(anchor.liveUserId))
        assertEquals("设备未就绪，请先授予权限", ShadowToast.getTextOfLatestToast())
        val asked = shadowOf(anchor).lastRequestedPermission
        anchor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, 0))
        anchor.findViewById<View>(R.id.btnStartLive)!!.performClick()
        idle()
        assertEquals(true, rooms.containsKey(anchor.liveUserId))
        // The Dart side's live list shows it.
        val engine = FlutterEngineCache.getInstance().get("decode_main_engine")!!
        val lives = DartSide.call(engine, "sampleapp/live", "fetchLiveList").result as List<*>
        assertEquals(listOf(anchor.liveUserId), lives.map { (it as Map<*, *>)["id"] })
        anchor.findViewById<View>(R.id.btnStopLive)!!.performClick()
        idle()
        assertEquals(listOf(false, true), listOf(rooms.containsKey(anchor.liveUserId), anchor.isFinishing))
    }
}
