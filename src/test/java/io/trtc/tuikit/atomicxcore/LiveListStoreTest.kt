package io.trtc.tuikit.atomicxcore

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.standin.RoomServer
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.api.live.StopLiveCompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.LoginStatus
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveListStoreTest {
    private val store get() = LiveListStore.shared()

    @Before
    fun login() = loginAs("me")

    @Test
    fun audienceFindsJoinsAndLeavesALive() {
        assertEquals(LoginStatus.LOGINED, LoginStore.shared.loginState.loginStatus.value)
        RoomServer.get().createLiveAs("host", "live_1", "Evening show")
        idle()
        assertEquals(true, call { store.fetchLiveList("", 20, it) }.ok)
        assertEquals(listOf("Evening show"), store.liveState.liveList.value.map { it.liveName })
        assertEquals("host", call { store.joinLive("live_1", it) }.live?.liveOwner?.userID)
        assertEquals("live_1", store.liveState.currentLive.value.liveID)
        assertEquals(true, call { store.leaveLive(it) }.ok)
        assertEquals("", store.liveState.currentLive.value.liveID)
    }

    @Test
    fun anchorStartsALiveThatIsListedUntilItEnds() {
        assertEquals("me", call { store.createLive(LiveInfo(liveID = "live_2", liveName = "My show"), it) }.live?.liveOwner?.userID)
        RoomServer.get().enterAs("fan", "live_2")
        idle()
        assertEquals(1, LiveSummaryStore.create("live_2").liveSummaryState.summaryData.value.totalViewers)
        call { store.fetchLiveList("", 20, it) }
        assertEquals(true, store.liveState.liveList.value.any { it.liveID == "live_2" })
        var ended: TUILiveListManager.LiveStatisticsData? = null
        store.endLive(object : StopLiveCompletionHandler {
            override fun onSuccess(statisticData: TUILiveListManager.LiveStatisticsData) { ended = statisticData }
            override fun onFailure(code: Int, desc: String) {}
        })
        idle()
        assertEquals(1, ended?.totalViewers)
        call { store.fetchLiveList("", 20, it) }
        assertEquals(false, store.liveState.liveList.value.any { it.liveID == "live_2" })
    }

    @Test
    fun joiningALiveThatDoesNotExistFailsWithItsCode() {
        val result = call { store.joinLive("no_such_live", it) }
        assertEquals(false, result.ok)
        assertEquals(TUICommonDefine.Error.ROOM_ID_NOT_EXIST.value, result.code)
    }
}
