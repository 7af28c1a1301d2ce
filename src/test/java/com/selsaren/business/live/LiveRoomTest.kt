package com.selsaren.business.live

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import backend.awaitUntil
import com.blankj.utilcode.util.Utils
import com.selsaren.app.StartMain
import com.selsaren.business.live.mini.LiveMiniWindow
import com.selsaren.client.route.DecodeNavigator
import com.selsaren.lib.eventbus.EventBus
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.standin.RoomServer
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.idle
import livebridge.LiveBridge
import org.junit.After
import pip.dialog.PipDialogs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The audience room, its mini window and the live list, with RoomServer playing the host and the other viewers. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    private val server = RoomServer.get()
    private val app = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun startLive() {
        Utils.init(app)
        server.createLiveAs("host", "room", "Host's live")
        idle()
    }

    @After
    fun closeAll() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        LiveMiniWindow.leaveAndReset()
        LiveBridge.eventSender = null
        server.reset()
        idle()
    }

    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get().also { idle() }

    /** The intent the route /native/live/room makes, with the server's credentials. */
    private fun roomIntent() = Intent(app, LiveAudienceActivity::class.java)
        .putExtra("liveId", "room").putExtra("appId", "1400000001").putExtra("userId", "me").putExtra("userSig", "sig")

    private fun LiveAudienceActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theRouteOpensTheRoomWhichShowsItsViewerCount() {
        LiveInitializer().create(app)
        awaitUntil { EventBus.events.subscriptionCount.value > 0 }
        DecodeNavigator.toNamed("/native/live/room", mapOf("liveId" to "room", "appId" to "1400000001", "userId" to "me", "userSig" to "sig"))
        var started: Intent? = null
        awaitUntil { started = shadowOf(app).nextStartedActivity; started != null }
        val page = open(LiveAudienceActivity::class.java, started!!)
        server.enterAs("fan", "room")
        idle()
        assertEquals("2", page.text(R.id.tvViewerCount))
        assertEquals("Host's live", page.text(R.id.tvHostName))
    }

    @Test
    @Config(shadows = [StartMain.VisibleFrame::class])
    fun withTheKeyboardUpMyCommentsGoBySendAndTheActionKeyIntoTheList() {
        val page = open(LiveAudienceActivity::class.java, roomIntent())
        server.enterAs("fan", "room")
        server.sendTextAs("fan", "room", "hi all")
        val input = page.findViewById<EditText>(R.id.etInput)!!.apply { requestFocus() }
        StartMain.keyboard(page.window.decorView, true)
        idle()
        // Send shows only over the keyboard.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btnSend)!!.visibility)
        input.setText("hello")
        page.findViewById<View>(R.id.btnSend)!!.performClick()
        // After the 2 s cooldown, the keyboard's send action sends too (EditorActionHandler kind 0); an empty comment is not sent.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        input.apply { setText("again") }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        input.apply { setText(" ") }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        idle()
        assertEquals(listOf("hi all", "hello", "again"), page.barrageAdapter.barrages.map { it.textContent })
    }

    @Test
    fun theAnchorLeavingShowsTheAwayOverlayAfterTheGrace() {
        val page = open(LiveAudienceActivity::class.java, roomIntent())
        server.exitAs("host", "room")
        idle()
        assertEquals(View.GONE, page.findViewById<View>(R.id.anchorAway)!!.visibility)
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.anchorAway)!!.visibility)
    }

    @Test
    fun theAnchorsCameraOffShowsTheAwayOverlayAfterTheGrace() {
        val page = open(LiveAudienceActivity::class.java, roomIntent())
        server.engine("host").openLocalCamera(true, TUIRoomDefine.VideoQuality.Q_720P, null)
        idle()
        server.engine("host").closeLocalCamera()
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.anchorAway)!!.visibility)
    }

    @Test
    fun anEndedLiveShowsTheEndedPanelAndLocksTheInput() {
        val page = open(LiveAudienceActivity::class.java, roomIntent())
        server.endLiveAs("host", "room")
        idle()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.liveEnded)!!.visibility)
        assertEquals(false, page.findViewById<View>(R.id.etInput)!!.isEnabled)
    }

    @Test
    fun theMiniWindowFloatsOverTheListAndReturnsToTheRoom() {
        val list = open(LiveListActivity::class.java, Intent(app, LiveListActivity::class.java))
        list.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = open(LiveAudienceActivity::class.java, shadowOf(list).nextStartedActivity
            .putExtra("userId", "me").putExtra("userSig", "sig").putExtra("anchorId", "host"))
        val video = page.coreView
        // The host's avatar opens the host's page and floats the video.
        page.findViewById<View>(R.id.ivHostAvatar)!!.performClick()
        idle()
        opened.removeAt(opened.size - 1).pause().stop().destroy()
        opened.first().resume()
        assertSame(list, LiveMiniWindow.activityRef!!.get())
        LiveMiniWindow.containerView!!.fullscreenButton.performClick()
        val back = open(LiveAudienceActivity::class.java, shadowOf(app).nextStartedActivity)
        assertSame(video, back.coreView)
        assertEquals(false, LiveMiniWindow.isShowing())
        assertEquals("room", LiveListStore.shared().liveState.currentLive.value.liveID)
    }

    @Test
    fun aRestoreWhoseMiniWindowKeptNoViewStillJoinsTheRoom() {
        open(LiveAudienceActivity::class.java, roomIntent().putExtra("resumed", true))
        assertEquals(true, server.rooms.getValue("room").members.containsKey("me"))
    }

    @Test
    fun theMoreSheetOpensTheBackgroundPlaySheetWhoseToggleIsStoredForDart() {
        val page = open(LiveAudienceActivity::class.java, roomIntent())
        page.findViewById<View>(R.id.btnMore)!!.performClick()
        PipDialogs.currentDialog!!.findViewById<View>(R.id.cellBackgroundPlay)!!.performClick()
        PipDialogs.currentDialog!!.findViewById<View>(R.id.switchBackgroundPlay)!!.performClick()
        assertEquals(true, app.getSharedPreferences("FlutterSharedPreferences", 0).getBoolean("flutter.live_background_play", false))
    }

    @Test
    fun aSheetOpenedFromTheMoreSheetGivesTheNavigationBarItsColourBack() {
        val page = open(LiveAudienceActivity::class.java, roomIntent())
        val before = page.window.navigationBarColor
        page.findViewById<View>(R.id.btnMore)!!.performClick()
        idle()
        PipDialogs.currentDialog!!.findViewById<View>(R.id.cellBackgroundPlay)!!.performClick()
        idle()
        PipDialogs.currentDialog!!.dismiss()
        idle()
        assertEquals(before, page.window.navigationBarColor)
    }

    @Test
    fun theReturnAsksForBackgroundPlayWhichThenLeavesInPictureInPicture() {
        val page = Robolectric.buildActivity(LiveAudienceActivity::class.java, roomIntent()).also { opened += it }.setup()
        idle()
        page.userLeaving().pause().stop().restart().resume()
        PipDialogs.currentDialog!!.findViewById<View>(R.id.btnPipEnable)!!.performClick()
        assertEquals(true, app.getSharedPreferences("FlutterSharedPreferences", 0).getBoolean("flutter.live_background_play", false))
        page.userLeaving()
        assertEquals(true, page.get().isInPictureInPictureMode)
    }

    @Test
    fun olderCommentsComeInSequenceOrder() {
        val page = open(LiveAudienceActivity::class.java, roomIntent())
        val comment = { seq: Long -> mapOf("msgSeq" to seq, "content" to "c$seq") }
        OlderBarrageCallback(page, false).invoke(mapOf("success" to true, "list" to listOf(comment(5), comment(3), comment(4))))
        assertEquals(listOf(3L, 4L, 5L), page.barrageAdapter.historyComments.map { it.msgSeq })
    }
}
