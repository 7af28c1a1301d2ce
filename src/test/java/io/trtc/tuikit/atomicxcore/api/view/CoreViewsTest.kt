package io.trtc.tuikit.atomicxcore.api.view

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.standin.RoomServer
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.impl.view.call.floating.FloatCallView
import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView
import io.trtc.tuikit.atomicxcore.impl.view.call.grid.CallGridView
import io.trtc.tuikit.atomicxcore.impl.view.call.grid.ParticipantGridLayout
import io.trtc.tuikit.atomicxcore.impl.view.call.pip.CallPipView
import io.trtc.tuikit.atomicxcore.api.room.CreateRoomOptions
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import io.trtc.tuikit.atomicxcore.api.room.RoomStore
import io.trtc.tuikit.atomicxcore.call
import io.trtc.tuikit.atomicxcore.idle
import io.trtc.tuikit.atomicxcore.impl.view.room.StreamRegistry
import io.trtc.tuikit.atomicxcore.loginAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreViewsTest {
    @Before
    fun login() = loginAs("me")

    @Test
    fun aViewShowsTheStreamsOfTheLiveItJoined() {
        RoomServer.get().createLiveAs("host", "live_1", "Evening show")
        RoomServer.get().engine("host").openLocalCamera(true, TUIRoomDefine.VideoQuality.Q_720P, null)
        idle()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LiveCoreView(activity, null, 0, CoreViewType.PLAY_VIEW)
        view.setLiveID("live_1")
        activity.setContentView(view)
        LiveListStore.shared().joinLive("live_1", object : LiveInfoCompletionHandler {
            override fun onSuccess(liveInfo: LiveInfo) {}
            override fun onFailure(code: Int, desc: String) {}
        })
        idle()
        assertEquals(setOf("host"), view.tuiVideoViewMap.keys)
        assertEquals(View.VISIBLE, view.tuiVideoViewMap.getValue("host").visibility)
        RoomServer.get().takeSeatAs("guest", "live_1", -1)
        RoomServer.get().engine("guest").openLocalCamera(true, TUIRoomDefine.VideoQuality.Q_720P, null)
        idle()
        assertEquals(setOf("host", "guest"), view.tuiVideoViewMap.keys)
        RoomServer.get().endLiveAs("host", "live_1")
        idle()
        assertEquals(emptySet<String>(), view.tuiVideoViewMap.keys)
    }

    @Test
    fun aParticipantViewPlaysTheCameraOfItsParticipantWhileActive() {
        call { RoomStore.shared().createAndJoinRoom("room_3", CreateRoomOptions(roomName = "Sync"), it) }
        val participants = RoomParticipantStore.create("room_3")
        RoomServer.get().engine("bob").enterRoom("room_3", TUIRoomDefine.RoomType.CONFERENCE, null, null)
        RoomServer.get().engine("bob").openLocalCamera(true, TUIRoomDefine.VideoQuality.Q_720P, null)
        idle()
        val view = RoomParticipantView(Robolectric.buildActivity(Activity::class.java).setup().get())
        view.init(VideoStreamType.CAMERA, participants.state.participantListWithVideo.value.single())
        assertFalse("bob" in StreamRegistry.shared.streamInfos)
        view.setActive(true)
        assertEquals(view.videoView.hashCode(), StreamRegistry.shared.streamInfos.getValue("bob").viewID)
        view.setActive(false)
        assertFalse("bob" in StreamRegistry.shared.streamInfos)
    }

    @Test
    fun aPinchOnAScreenShareZoomsByTheSpreadOfTheFingers() {
        val view = RoomParticipantView(Robolectric.buildActivity(Activity::class.java).setup().get())
        view.init(VideoStreamType.SCREEN, RoomParticipant(userID = "bob"))
        view.layout(0, 0, 1000, 1000)
        val pinch = { action: Int, x1: Float, x2: Float ->
            val fingers = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
            val points = arrayOf(x1, x2).map { MotionEvent.PointerCoords().apply { x = it } }.toTypedArray()
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, fingers, points, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        pinch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 250f, 750f)
        pinch(MotionEvent.ACTION_MOVE, 200f, 800f)
        pinch(MotionEvent.ACTION_MOVE, 200f, 800f)
        assertEquals(1.1f, view.scaleX, 0.001f)
    }

    @Test
    fun aGroupCallIsShownInAGridThatCannotFloat() {
        val store = CallStore.shared
        idle()
        store.calls(listOf("bob", "carol"), CallMediaType.Video, null, null)
        idle()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CallCoreView(activity)
        activity.setContentView(view)
        idle()
        assertTrue(view.getChildAt(0) is CallGridView)
        view.setLayoutTemplate(CallLayoutTemplate.Float)
        assertTrue(view.getChildAt(0) is CallGridView)
        view.setLayoutTemplate(CallLayoutTemplate.Pip)
        idle()
        assertTrue(view.getChildAt(0) is CallPipView)
        store.hangup(null)
        idle()
    }

    @Test
    fun aOneToOneCallStartsInTheFloatingView() {
        CallStore.shared.calls(listOf("bob"), CallMediaType.Audio, null, null)
        idle()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CallCoreView(activity)
        activity.setContentView(view)
        idle()
        assertTrue(view.getChildAt(0) is FloatCallView)
        CallStore.shared.hangup(null)
        idle()
    }

    @Test
    fun aCalleeWhoHasNotAnsweredIsShownWaiting() {
        val store = CallStore.shared
        idle()
        store.calls(listOf("bob", "carol"), CallMediaType.Video, null, null)
        idle()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bob = CallParticipantView(activity, "bob")
        activity.setContentView(bob)
        idle()
        assertEquals(CallParticipantStatus.Waiting, bob.participantInfo.status)
        store.hangup(null)
        idle()
    }

    @Test
    fun theEnlargedGridTileStaysWhenAnEarlierParticipantLeaves() {
        val store = CallStore.shared
        idle()
        store.calls(listOf("bob", "carol"), CallMediaType.Video, null, null)
        RoomServer.get().answerCallAs("bob")
        RoomServer.get().answerCallAs("carol")
        idle()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val grid = CallGridView(activity)
        activity.setContentView(grid)
        idle()
        val tiles = ((grid.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ParticipantGridLayout
        tiles.getChildAt(2).performClick()
        idle()
        RoomServer.get().hangupAs("bob")
        idle()
        assertEquals(1, tiles.showLargeViewIndex)
        store.hangup(null)
        idle()
    }

    @Test
    fun thePipViewCountsTheCallTimeOnceTheCallIsAccepted() {
        val store = CallStore.shared
        idle()
        store.calls(listOf("bob"), CallMediaType.Video, null, null)
        idle()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pip = CallPipView(activity)
        activity.setContentView(pip)
        idle()
        RoomServer.get().answerCallAs("bob")
        idle()
        val duration = (pip.getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        assertTrue(duration.text.toString(), duration.text.matches(Regex("00:0\\d")))
        store.hangup(null)
        idle()
    }
}
