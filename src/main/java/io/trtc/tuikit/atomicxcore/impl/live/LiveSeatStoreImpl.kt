/*
 * Mirrors the seat layout of one live room from TUIRoomEngine into state flows, and turns seat
 * actions into engine calls. beforeEnterRoom registers an engine observer and a TRTC listener,
 * afterEnterRoom stores the LiveInfo and loads the first seat list, and leaveRoom clears the
 * listeners and unregisters both. refreshSeats rebuilds the seat list and canvas from engine seat
 * data and clears applicants when the local user is off every seat. Most action methods build
 * SeatLockParams or call an engine method directly, passing the caller's completion through
 * CompletionHandlerAdapter.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.AVStatistics
import io.trtc.tuikit.atomicxcore.api.live.DeviceControlPolicy
import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatListener
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatState
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.MoveSeatPolicy
import io.trtc.tuikit.atomicxcore.api.live.RegionInfo
import io.trtc.tuikit.atomicxcore.api.live.Role
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.live.SuspendStatus
import io.trtc.tuikit.atomicxcore.impl.common.CompletionHandlerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.ListenerRegistry
import io.trtc.tuikit.atomicxcore.impl.device.DeviceMapper
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * One instance serves the room named by liveID, which is also sent as roomId when querying the
 * seat layout.
 */
class LiveSeatStoreImpl(internal val liveID: String) : LiveSeatStore(), LiveInfoListener {
    private val roomEngine = TUIRoomEngine.sharedInstance()
    /**
     * Rebuilt as a whole list on each refreshSeats call, in the order the engine returns seats.
     */
    internal val seatList = MutableStateFlow<List<SeatInfo>>(emptyList())
    private val canvas = MutableStateFlow<LiveCanvas>(LiveCanvas())
    internal val userMap = MutableStateFlow<Map<String, Int>>(LinkedHashMap())
    /**
     * Reset to empty in refreshSeats whenever the local user holds no seat.
     */
    internal val applicants = MutableStateFlow<List<AVStatistics>>(emptyList())
    internal val logger = LoggerFactory.createLogger("LiveSeatStoreImpl", "file", "AtomicXCore-Live", "LiveSeatStoreImpl")
    
    internal val listeners = ListenerRegistry<LiveSeatListener>()
    /**
     * Null until afterEnterRoom runs; while null, refreshSeats gives every seated user
     * Role.GENERAL_USER.
     */
    internal var currentLiveInfo: LiveInfo? = null
    internal var seatFullInfo: TUIRoomDefine.SeatFullInfo? = null

    /**
     * Both helpers get a reference to this store; they are added in beforeEnterRoom and removed in
     * leaveRoom.
     */
    private val engineObserver = LiveRoomObserver2(this)
    private val trtcListener = RtcStatisticsListener(this)

    /**
     * Wraps the same flow instances the store updates, so readers of liveSeatState see every
     * update.
     */
    override val liveSeatState: LiveSeatState = LiveSeatState(
        seatList,
        canvas,
        userMap,
        applicants
    )
    
    override fun afterEnterRoom(liveInfo: LiveInfo) {
        logger.info("API: afterEnterRoom called with liveInfo=$liveInfo")
        // Set before refreshSeats so the owner check during mapping compares against this room's
        // owner.
        currentLiveInfo = liveInfo
        val seatList = roomEngine.querySeatList()
        refreshSeats(seatList)
    }

    override fun addLiveSeatEventListener(listener: LiveSeatListener?) {
        logger.info("API: addLiveSeatEventListener called with listener=$listener")
        listeners.add(listener)
    }

    override fun beforeEnterRoom(liveID: String) {
        logger.info("API: beforeEnterRoom called with liveID=" + liveID)
        
        roomEngine.addObserver(engineObserver)
        roomEngine.trtcCloud.addListener(trtcListener)
    }
    
    override fun closeRemoteCamera(userID: String?, completion: CompletionHandler?) {
        logger.info("API: closeRemoteCamera called with userID=" + userID)
        // Lookup uses the locally cached seatList, so a user who is seated but not yet refreshed
        // here fails with "user not find".
        val seatInfo = findSeatByUserId(userID)
        if (seatInfo == null) {
            logger.error("Response: closeRemoteCamera failed, user not find:" + userID)
            completion?.onFailure(TUICommonDefine.Error.FAILED.value, "user not find")
            return
        }
        val seatLockParams = TUIRoomDefine.SeatLockParams()
        seatLockParams.lockVideo = true
        // lockSeatByAdmin sets both device locks in one call, so the audio lock is recomputed to
        // keep the microphone as it is: if allowOpenMicrophone is false (mic closed by admin),
        // lockAudio stays true.
        seatLockParams.lockAudio = !seatInfo.userInfo.allowOpenMicrophone
        
        roomEngine.lockSeatByAdmin(
            seatInfo.index,
            seatLockParams,
            CompletionHandlerAdapter(completion)
        )
    }
    
    override fun closeRemoteMicrophone(userID: String?, completion: CompletionHandler?) {
        logger.info("API: closeRemoteMicrophone called with userID=" + userID)
        val seatInfo = findSeatByUserId(userID)
        if (seatInfo == null) {
            logger.error("closeRemoteMicrophone failed, user not find:" + userID)
            logger.info("Response: closeRemoteMicrophone onFailure with code=" + TUICommonDefine.Error.FAILED.value + ", message=user not find")
            completion?.onFailure(TUICommonDefine.Error.FAILED.value, "user not find")
            return
        }
        val seatLockParams = TUIRoomDefine.SeatLockParams()
        seatLockParams.lockAudio = true
        // Mirrors closeRemoteCamera: the camera lock is carried over from allowOpenCamera so only
        // the audio lock changes.
        seatLockParams.lockVideo = !seatInfo.userInfo.allowOpenCamera
        
        roomEngine.lockSeatByAdmin(
            seatInfo.index,
            seatLockParams,
            CompletionHandlerAdapter(completion)
        )
    }
    
    override fun kickUserOutOfSeat(userID: String?, completion: CompletionHandler?) {
        logger.info("API: kickUserOutOfSeat called with userID=" + userID)
        // No local seat lookup happens here, so unlike the camera and microphone methods there is
        // no early "user not find" failure.
        roomEngine.kickUserOffSeatByAdmin(
            -1,
            userID,
            CompletionHandlerAdapter(completion)
        )
    }
    
    override fun leaveSeat(completion: CompletionHandler?) {
        logger.info("API: leaveSeat called")
        roomEngine.leaveSeat(CompletionHandlerAdapter(completion))
    }
    
    override fun lockSeat(seatIndex: Int, completion: CompletionHandler?) {
        logger.info("API: lockSeat called with seatIndex=" + seatIndex)
        val seatLockParams = TUIRoomDefine.SeatLockParams()
        seatLockParams.lockSeat = true
        roomEngine.lockSeatByAdmin(
            seatIndex,
            seatLockParams,
            CompletionHandlerAdapter(completion)
        )
    }
    
    override fun moveUserToSeat(userID: String?, targetIndex: Int, policy: MoveSeatPolicy?, completion: CompletionHandler?) {
        logger.info("API: moveUserToSeat called with userID=$userID, targetIndex=$targetIndex, policy=$policy")
        // Moving oneself goes through moveToSeat, and policy is ignored on this path.
        if (userID == TUIRoomEngine.getSelfInfo().userId) {
            roomEngine.moveToSeat(
                targetIndex,
                CompletionHandlerAdapter(completion)
            )
            return
        }
        roomEngine.moveUserToSeatByAdmin(
            userID,
            targetIndex,
            when (policy ?: MoveSeatPolicy.ABORT_WHEN_OCCUPIED) {
                MoveSeatPolicy.ABORT_WHEN_OCCUPIED -> TUIRoomDefine.MoveSeatPolicy.ABORT_WHEN_OCCUPIED
                MoveSeatPolicy.FORCE_REPLACE -> TUIRoomDefine.MoveSeatPolicy.FORCE_REPLACE
                MoveSeatPolicy.SWAP_POSITION -> TUIRoomDefine.MoveSeatPolicy.SWAP_POSITION
            },
            CompletionHandlerAdapter(completion)
        )
    }
    
    override fun muteMicrophone() {
        logger.info("API: muteMicrophone called")
        roomEngine.muteLocalAudio()
    }
    
    override fun openRemoteCamera(userID: String?, policy: DeviceControlPolicy, completion: CompletionHandler?) {
        logger.info("API: openRemoteCamera called with userID=$userID, policy=$policy")
        // Only UNLOCK_ONLY leads to an engine call; with any other policy the method does nothing.
        if (policy == DeviceControlPolicy.UNLOCK_ONLY) {
            val seatInfo = findSeatByUserId(userID)
            if (seatInfo == null) {
                logger.error("Response: openRemoteCamera failed, user not find:" + userID)
                completion?.onFailure(TUICommonDefine.Error.FAILED.value, "user not find")
                return
            }
            val seatLockParams = TUIRoomDefine.SeatLockParams()
            seatLockParams.lockVideo = false
            // Carries over the audio lock, so a muted-by-admin microphone stays locked while the
            // camera is unlocked.
            seatLockParams.lockAudio = !seatInfo.userInfo.allowOpenMicrophone
            
            roomEngine.lockSeatByAdmin(
                seatInfo.index,
                seatLockParams,
                CompletionHandlerAdapter(completion)
            )
        }
    }
    
    override fun openRemoteMicrophone(userID: String?, policy: DeviceControlPolicy, completion: CompletionHandler?) {
        logger.info("API: openRemoteMicrophone called with userID=$userID, policy=$policy")
        // Only UNLOCK_ONLY leads to an engine call; with any other policy the method does nothing.
        if (policy == DeviceControlPolicy.UNLOCK_ONLY) {
            val seatInfo = findSeatByUserId(userID)
            if (seatInfo == null) {
                logger.error("Response: openRemoteMicrophone failed, user not find:" + userID)
                completion?.onFailure(TUICommonDefine.Error.FAILED.value, "user not find")
                return
            }
            val seatLockParams = TUIRoomDefine.SeatLockParams()
            seatLockParams.lockAudio = false
            // Carries over the video lock, so only the audio lock is released.
            seatLockParams.lockVideo = !seatInfo.userInfo.allowOpenCamera
            
            roomEngine.lockSeatByAdmin(
                seatInfo.index,
                seatLockParams,
                CompletionHandlerAdapter(completion)
            )
        }
    }
    
    override fun removeLiveSeatEventListener(listener: LiveSeatListener?) {
        logger.info("API: removeLiveSeatEventListener called with listener=$listener")
        listeners.remove(listener)
    }
    
    override fun takeSeat(seatIndex: Int, completion: CompletionHandler?) {
        logger.info("API: takeSeat called with seatIndex=" + seatIndex)
        
        // TakeSeatCallback gets this store as well as the completion, unlike the other methods
        // that use CompletionHandlerAdapter.
        roomEngine.takeSeat(seatIndex, 60, TakeSeatCallback(this, completion))
    }
    
    override fun unlockSeat(seatIndex: Int, completion: CompletionHandler?) {
        logger.info("API: unlockSeat called with seatIndex=" + seatIndex)
        val seatLockParams = TUIRoomDefine.SeatLockParams()
        seatLockParams.lockSeat = false
        roomEngine.lockSeatByAdmin(
            seatIndex,
            seatLockParams,
            CompletionHandlerAdapter(completion)
        )
    }
    
    override fun unmuteMicrophone(completion: CompletionHandler?) {
        logger.info("API: unmuteMicrophone called")
        roomEngine.unmuteLocalAudio(CompletionHandlerAdapter(completion))
    }
    
    override fun leaveRoom(liveID: String) {
        logger.info("API: leaveRoom called with liveID=" + liveID)
        // After this, events reach no listener until beforeEnterRoom registers the observers again
        // and callers add listeners anew.
        listeners.clear()
        roomEngine.removeObserver(engineObserver)
        roomEngine.trtcCloud.removeListener(trtcListener)
    }
    
    /**
     * Converts engine seat data into SeatInfo objects; the canvas, the seat list and possibly
     * applicants are updated, in that order.
     */
    internal fun refreshSeats(seatFullInfoList: List<TUIRoomDefine.SeatFullInfo>) {
        val liveCanvas = querySeatLayout()
        if (liveCanvas != null) {
            // When the layout query returns null the previous canvas is kept, not reset.
            canvas.update { liveCanvas }
        }
        
        // The previous list is ignored; an empty input gives an empty seat list.
        seatList.update { _: List<SeatInfo> ->
            seatFullInfoList.map { seatFullInfo: TUIRoomDefine.SeatFullInfo ->
                val seatUserInfo = SeatUserInfo(
                    seatFullInfo.userId,
                    seatFullInfo.userName,
                    seatFullInfo.userAvatar,
                    if (currentLiveInfo?.liveOwner?.userID == seatFullInfo.userId) Role.OWNER else Role.GENERAL_USER,
                    seatFullInfo.roomId,
                    DeviceMapper.toDeviceStatus(seatFullInfo.userMicrophoneStatus),
                    seatFullInfo.userMicrophoneStatus != TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN,
                    DeviceMapper.toDeviceStatus(seatFullInfo.userCameraStatus),
                    seatFullInfo.userCameraStatus != TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN,
                    SuspendStatus.parse(seatFullInfo.userSuspendStatus.value)
                )
                
                // Region fields are copied as given by the engine, including zorder.
                val regionInfo = RegionInfo(seatFullInfo.x, seatFullInfo.y, seatFullInfo.width, seatFullInfo.height, seatFullInfo.zorder)
                
                SeatInfo().apply {
                    index = seatFullInfo.seatIndex
                    locked = seatFullInfo.isSeatLocked
                    userInfo = seatUserInfo
                    region = regionInfo
                }
            }
        }
        
        // The local user still holds a seat
        if (seatFullInfoList.any { it.userId == TUIRoomEngine.getSelfInfo().userId }) {
            // Applicants are left untouched while the local user is seated.
            return
        }
        
        // Reached when no seat entry has the local user's userId, including an empty seat list.
        applicants.update { _: List<AVStatistics> ->
            emptyList()
        }
    }
    
    /**
     * Sends the request {"api":"querySeatLayout","params":{"roomId":liveID}} to
     * callExperimentalAPI and parses the direct return value; the callback passed along only logs
     * its response.
     */
    private fun querySeatLayout(): LiveCanvas? {
        var liveCanvas: LiveCanvas? = null
        val request = JSONObject()
        val jsonParam = JSONObject()
        jsonParam.put("roomId", liveID)
        request.put("api", "querySeatLayout")
        request.put("params", jsonParam)
        try {
            val seatLayoutObj: Any? = roomEngine.callExperimentalAPI(request.toString()) {
                logger.info("callExperimentalAPI querySeatLayout response: $it")
            }
            logger.info("callExperimentalAPI querySeatLayout response: $seatLayoutObj")
            // A null or non-String result leaves liveCanvas null, so the caller keeps its old
            // canvas.
            if (seatLayoutObj != null && seatLayoutObj is String) {
                liveCanvas = ConnectionUserConverter.toLiveCanvas(seatLayoutObj.toString())
            }
        } catch (e: Exception) {
            // Any exception, from the engine or from parsing, is logged and swallowed, and the
            // method returns null.
            logger.error("callExperimentalAPI querySeatLayout failed, " + e.message)
        }
        return liveCanvas
    }
}
