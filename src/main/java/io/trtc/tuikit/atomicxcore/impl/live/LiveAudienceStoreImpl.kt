/*
 * Keeps the audience-side state of one live room (audience list, audience count and banned list)
 * in StateFlows that are exposed read-only through liveAudienceState. beforeEnterRoom adds a room
 * observer to the shared engine. afterEnterRoom requests the audience list and the banned list
 * through callback objects that write back into these flows. leaveRoom clears audience data, drops
 * every registered listener and removes the observer. Muting, kicking and role changes go straight
 * to the engine, and their results reach the caller's CompletionHandler.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceState
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.ai.LogHelper
import io.trtc.tuikit.atomicxcore.impl.common.CompletionHandlerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.ListenerRegistry
import io.trtc.tuikit.atomicxcore.impl.gift.GiftLogHelper
import kotlinx.coroutines.flow.MutableStateFlow

internal class LiveAudienceStoreImpl(val liveID: String) : LiveAudienceStore(), LiveInfoListener {

    /**
     * A shared engine instance, so the observer added here keeps receiving events until leaveRoom
     * removes it.
     */
    val roomEngine = TUIRoomEngine.sharedInstance()

    /**
     * These flows are written from outside the class; for example, BannedUserListCallback replaces
     * bannedList wholesale on each successful fetch.
     */
    val audienceList = MutableStateFlow<List<LiveUserInfo>>(emptyList())
    val audienceCount = MutableStateFlow(0)
    val bannedList = MutableStateFlow<List<LiveUserInfo>>(emptyList())

    val logger = LoggerFactory.createLogger(
        "LiveAudienceStoreImpl",
        "file",
        "AtomicXCore-Live",
        "LiveAudienceStoreImpl"
    )

    val listenerRegistry = ListenerRegistry<LiveAudienceListener>()
    /**
     * Created once per store, so the same instance is added in beforeEnterRoom and removed in
     * leaveRoom.
     */
    private val observer = RoomObserver(this)

    /**
     * Built from the same flow instances as the fields above, so writes to those fields are
     * visible to anyone reading liveAudienceState.
     */
    private val state = LiveAudienceState(
        audienceList,
        audienceCount,
        bannedList
    )

    override val liveAudienceState: LiveAudienceState
        get() = state

    /**
     * Fetches the audience list with a null completion, then requests the banned list, whose
     * result lands in bannedList through BannedUserListCallback.
     */
    override fun afterEnterRoom(liveInfo: LiveInfo) {
        logger.log(0, "API: afterEnterRoom called with liveInfo=$liveInfo")
        fetchAudienceList(null)
        LogHelper.log(logger, "API: getBannedUserList called", "message", 0, "API: getBannedUserList called")
        roomEngine.getBannedUserList(BannedUserListCallback(this))
    }

    override fun addLiveAudienceListener(listener: LiveAudienceListener) {
        logger.log(0, "API: addLiveAudienceListener called with listener=$listener")
        listenerRegistry.add(listener)
    }

    /**
     * The liveID argument is only logged; the store keeps the liveID it was constructed with.
     */
    override fun beforeEnterRoom(liveID: String) {
        GiftLogHelper.log("API: beforeEnterRoom called with liveID=", liveID, logger, "message", 0)
        roomEngine.addObserver(observer)
    }

    override fun disableSendMessage(userID: String?, isDisable: Boolean, completion: CompletionHandler?) {
        logger.log(0, "API: disableSendingMessageByAdmin called with userID=$userID, isDisable=$isDisable, completion=$completion")
        // DisableMessageCallback receives the userID and the flag along with the completion, so it
        // can report the outcome for that specific user.
        roomEngine.disableSendingMessageByAdmin(userID, isDisable, DisableMessageCallback(this, userID, completion, isDisable))
    }

    override fun fetchAudienceList(completion: CompletionHandler?) {
        LogHelper.log(
            logger,
            "API: fetchAudienceList called",
            "message",
            0,
            "API: fetchAudienceList called"
        )
        // AudienceListCallback receives the completion, which is null when the fetch comes from
        // afterEnterRoom.
        roomEngine.getUserList(0, AudienceListCallback(this, completion))
    }

    override fun kickUserOutOfRoom(userID: String?, completion: CompletionHandler?) {
        logger.log(0, "API: kickUserOutOfRoom called with userID=$userID, completion=$completion")
        roomEngine.kickRemoteUserOutOfRoom(userID, CompletionHandlerAdapter(completion))
    }

    override fun removeLiveAudienceListener(listener: LiveAudienceListener) {
        logger.log(0, "API: removeLiveAudienceListener called with listener=$listener")
        listenerRegistry.remove(listener)
    }

    override fun revokeAdministrator(userID: String?, completion: CompletionHandler?) {
        logger.log(0, "API: revokeAdministrator called with userID=$userID, completion=$completion")
        // Revoking sets GENERAL_USER and setAdministrator sets MANAGER; both go through
        // changeUserRole and report through CompletionHandlerAdapter.
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.GENERAL_USER, CompletionHandlerAdapter(completion))
    }

    override fun setAdministrator(userID: String?, completion: CompletionHandler?) {
        logger.log(0, "API: setAdministrator called with userID=$userID, completion=$completion")
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.MANAGER, CompletionHandlerAdapter(completion))
    }

    override fun leaveRoom(liveID: String) {
        GiftLogHelper.log("API: leaveRoom called with liveID=", liveID, logger, "message", 0)
        // Only audience data is cleared here; bannedList keeps its last value until a later
        // successful banned-list fetch replaces it.
        audienceList.value = emptyList()
        audienceCount.value = 0
        // Empties the registry in place, so callers must add their listeners again after
        // re-entering a room.
        listenerRegistry.observers.removeAll { true }
        roomEngine.removeObserver(observer)
    }
}
