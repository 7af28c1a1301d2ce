package io.trtc.tuikit.atomicxcore

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.standin.RoomServer
import io.trtc.tuikit.atomicxcore.api.ai.AITranscriberStore
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberConfig
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.gift.Gift
import io.trtc.tuikit.atomicxcore.api.gift.GiftListener
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stores of a live room as an audience member uses them, with RoomServer playing the others. */
@RunWith(RobolectricTestRunner::class)
class AudienceStoresTest {
    private val server = RoomServer.get()

    private fun joinLiveOf(host: String, liveID: String) {
        loginAs("me")
        server.createLiveAs(host, liveID, "$host's live")
        idle()
        assertEquals(true, call { LiveListStore.shared().joinLive(liveID, it) }.ok)
    }

    @After
    fun leave() {
        call { LiveListStore.shared().leaveLive(it) }
    }

    @Test
    fun takesASeatUntilTheSeatsAreFull() {
        joinLiveOf("host", "seats")
        val seats = LiveSeatStore.create("seats")
        assertEquals(true, call { seats.takeSeat(2, it) }.ok)
        assertEquals("me", seats.liveSeatState.seatList.value[2].userInfo.userID)
        assertEquals(true, call { seats.leaveSeat(it) }.ok)
        // Where the host must accept, a refused request fails.
        val room = server.rooms.getValue("seats").apply { info.seatMode = TUIRoomDefine.SeatMode.APPLY_TO_TAKE }
        val rejected = call { seats.takeSeat(2, it) }
        server.engine("host").responseRemoteRequest(room.requests.keys.single(), false, null)
        idle()
        assertEquals(false, rejected.ok)
        room.info.seatMode = TUIRoomDefine.SeatMode.FREE_TO_TAKE
        for (i in 1..8) server.takeSeatAs("guest$i", "seats", i)
        idle()
        val refused = call { seats.takeSeat(3, it) }
        assertEquals(TUICommonDefine.Error.ALL_SEAT_OCCUPIED.value, refused.code)
        assertEquals("guest3", seats.liveSeatState.seatList.value[3].userInfo.userID)
    }

    @Test
    fun seesTheAudienceAndHearsOfItUntilTheListenerIsRemoved() {
        joinLiveOf("host", "audience")
        val audience = LiveAudienceStore.create("audience")
        val joined = mutableListOf<String>()
        val listener = object : LiveAudienceListener() {
            override fun onAudienceJoined(audience: LiveUserInfo) { joined += audience.userID }
        }
        audience.addLiveAudienceListener(listener)
        server.enterAs("fan", "audience")
        idle()
        assertEquals(listOf("me", "fan"), audience.liveAudienceState.audienceList.value.map { it.userID })
        audience.removeLiveAudienceListener(listener)
        server.enterAs("late", "audience")
        idle()
        assertEquals(listOf("fan"), joined)
        assertEquals(3, audience.liveAudienceState.audienceList.value.size)
    }

    @Test
    fun chatsLikesAndSendsGifts() {
        joinLiveOf("host", "chat")
        server.sendTextAs("host", "chat", "welcome")
        idle()
        assertEquals("welcome", BarrageStore.create("chat").barrageState.messageList.value.last().textContent)
        assertEquals(true, call { BarrageStore.create("chat").sendTextMessage("hi", null, it) }.ok)

        val likes = LikeStore.create("chat")
        call { likes.sendLike(3, it) }
        assertEquals(3L, likes.getLikeState().totalLikeCount.value)

        server.addGift("c1", "Popular", "rose", "Rose", 10)
        val gifts = GiftStore.create("chat")
        call { gifts.refreshUsableGifts(it) }
        assertEquals("Rose", gifts.giftState.usableGifts.value.single().giftList.single().name)
        val received = mutableListOf<String>()
        val listener = object : GiftListener() {
            override fun onReceiveGift(liveID: String, gift: Gift, count: Int, sender: LiveUserInfo) {
                received += "${sender.userID} ${gift.giftID} x$count"
            }
        }
        gifts.addGiftListener(listener)
        assertEquals(true, call { gifts.sendGift("rose", 2, it) }.ok)
        assertEquals(listOf("me rose x2"), received)
        gifts.removeGiftListener(listener)
    }

    @Test
    fun transcribesWhatTheHostSays() {
        joinLiveOf("host", "speech")
        val transcriber = AITranscriberStore.shared
        assertEquals(true, call { transcriber.startRealtimeTranscriber(TranscriberConfig(), it) }.ok)
        server.speakAs("host", "speech", "hello everyone")
        idle()
        val said = transcriber.transcriberState.realtimeMessageList.value.single()
        assertEquals("host: hello everyone", "${said.speakerUserId}: ${said.sourceText}")
        assertEquals(true, call { transcriber.stopRealtimeTranscriber(it) }.ok)
    }
}
