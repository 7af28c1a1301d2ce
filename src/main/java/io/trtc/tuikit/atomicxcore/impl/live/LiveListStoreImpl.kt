/*
 * Implements the live list store on top of the process-wide room engine and its live list manager.
 * Each public call logs, may adjust engine settings through JSON experimental-API calls, and hands
 * the engine a callback object built with this store and the caller's completion. Creating or
 * joining a live first sets up per-room stores through LiveStoreFactory; ending or leaving
 * notifies leave-room listeners, releases those stores, and only then asks the engine to stop or
 * leave. mergeLiveInfo gives callbacks a way to apply only the fields a partial update named.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveListListener
import io.trtc.tuikit.atomicxcore.api.live.LiveListState
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.MetaDataCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.StopLiveCompletionHandler
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.ListenerRegistry
import io.trtc.tuikit.atomicxcore.impl.common.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import org.json.JSONObject

/**
 * Store behind LiveListState. Each instance registers its own observers on the process-wide room
 * engine, and `instance` is the single instance this file creates.
 */
class LiveListStoreImpl : LiveListStore() {
    internal val liveListState = MutableStateFlow<List<LiveInfo>>(emptyList())
    /**
     * reset() restores this and the two neighbouring flows to the same initial values they get
     * here.
     */
    internal val cursorState = MutableStateFlow("")
    /**
     * endLive and leaveLive read liveID and seatTemplate from this flow, so they act on whatever
     * it holds at call time.
     */
    internal val liveInfoState = MutableStateFlow(LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats))
    internal val logger: Logger =
        LoggerFactory.createLogger("LiveListStoreImpl", "file", "AtomicXCore-Live", "LiveListStoreImpl")
    internal val liveListManager: TUILiveListManager
    internal val listeners = ListenerRegistry<LiveListListener>()
    internal val leaveRoomListeners = ListenerRegistry<LeaveRoomListener>()
    internal val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()
    /**
     * Wraps the same MutableStateFlow objects, so every write to them is visible to readers of
     * liveState.
     */
    override val liveState: LiveListState =
        LiveListState(liveListState, cursorState, liveInfoState)

    /**
     * liveListManager must be assigned before its observer is added; the cast throws
     * ClassCastException if the extension returned is not a TUILiveListManager.
     */
    init {
        liveListManager = roomEngine.getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager
        roomEngine.addObserver(LiveRoomObserver(this))
        liveListManager.addObserver(LiveListObserver(this))
    }

    override fun fetchLiveList(cursor: String?, count: Int, completion: CompletionHandler?) {
        logger.info("API: fetchLiveList: cursor=$cursor, count=$count")
        // The requested cursor goes to the callback along with the store and completion.
        liveListManager.fetchLiveList(cursor, count, FetchLiveListCallback(this, cursor, completion))
    }

    override fun fetchLiveInfo(
        liveID: String,
        completion: LiveInfoCompletionHandler?
    ) {
        logger.info("API: getLiveInfo: liveID = $liveID")
        liveListManager.getLiveInfo(liveID, GetLiveInfoCallback(this, completion))
    }

    override fun createLive(liveInfo: LiveInfo, completion: LiveInfoCompletionHandler?) {
        logger.info("API: createLive: $liveInfo")
        reportComponent()
        // Per-room stores are set up before the engine is asked to start, so they exist by the
        // time the engine responds.
        LiveStoreFactory.instance.initStores(liveInfo.liveID)
        // Only non-audio templates send {"api":"enableUnlimitedRoom","params":{"enable":true}}; a
        // JSONException is logged and creation continues.
        if (!liveInfo.seatTemplate.isAudioTemplate()) {
            val jsonObject = JSONObject()
            val jsonParamsObject = JSONObject()
            try {
                jsonObject.put("api", "enableUnlimitedRoom")
                jsonParamsObject.put("enable", true)
                jsonObject.put("params", jsonParamsObject)
                roomEngine.callExperimentalAPI(jsonObject.toString(), null)
            } catch (e: JSONException) {
                logger.error("enableUnlimitedRoom:" + e.message)
            }
        }
        // Enabled for every template, audio included; endLive and leaveLive turn it off only for
        // non-audio templates.
        setLiveQos(true)
        liveListManager.startLive(toTuiLiveInfo(liveInfo), CreateLiveCallback(this, completion))
    }

    override fun joinLive(liveId: String?, completion: LiveInfoCompletionHandler?) {
        logger.info("API: joinLive: $liveId")
        reportComponent()
        // A null liveId is turned into an empty string for store setup, while the engine's
        // joinLive still receives the original value.
        LiveStoreFactory.instance.initStores(liveId ?: "")
        setLiveQos(true)
        liveListManager.joinLive(liveId, JoinLiveCallback(this, completion))
    }

    /**
     * Sends {"api":"enableLiveQos","params":{"enable":isEnable}}; a JSONException is logged and
     * not rethrown, so callers go on regardless.
     */
    internal fun setLiveQos(isEnable: Boolean) {
        val jsonObject = JSONObject()
        val jsonParamsObject = JSONObject()
        try {
            jsonObject.put("api", "enableLiveQos")
            jsonParamsObject.put("enable", isEnable)
            jsonObject.put("params", jsonParamsObject)
            roomEngine.callExperimentalAPI(jsonObject.toString(), null)
        } catch (e: JSONException) {
            logger.error("enableLiveQos:" + e.message)
        }
    }

    // Tells the room engine which framework and component are in use.
    private fun reportComponent() {
        // Payload is
        // {"api":"setFramework","params":{"framework":1,"component":componentType,"language":1}},
        // with componentType read from the companion at each call.
        try {
            val jsonParamsObject = JSONObject()
            jsonParamsObject.put("framework", 1)
            jsonParamsObject.put("component", componentType)
            jsonParamsObject.put("language", 1)
            val jsonObject = JSONObject()
            jsonObject.put("api", "setFramework")
            jsonObject.put("params", jsonParamsObject)
            logger.error("reportComponent: $jsonObject")
            TUIRoomEngine.sharedInstance().callExperimentalAPI(jsonObject.toString(), null)
        } catch (e: JSONException) {
            logger.error("reportComponent: exception -> " + e.message)
        }
    }

    override fun endLive(completion: StopLiveCompletionHandler?) {
        logger.info("API: endLive: ${liveInfoState.value.liveID}")
        if (!liveInfoState.value.seatTemplate.isAudioTemplate()) {
            setLiveQos(false)
        }
        val roomId = liveInfoState.value.liveID
        // The room ID is read before notifying, and listeners run while the per-room stores still
        // exist; the stores are released before the stop request goes out, whatever its result.
        leaveRoomListeners.notify(WillLeaveRoomNotifier(roomId))
        LiveStoreFactory.instance.releaseStores(roomId);
        liveListManager.stopLive(EndLiveCallback(this, completion))
    }

    override fun leaveLive(completion: CompletionHandler?) {
        logger.info("API: leaveLive: ${liveInfoState.value.liveID}")
        if (!liveInfoState.value.seatTemplate.isAudioTemplate()) {
            setLiveQos(false)
        }
        val roomId = liveInfoState.value.liveID
        // Same order as endLive, but with a different notifier and a leave request instead of
        // stop.
        leaveRoomListeners.notify(WillLeaveRoomNotifier2(roomId))
        LiveStoreFactory.instance.releaseStores(roomId);
        liveListManager.leaveLive(LeaveLiveCallback(this, completion))
    }

    override fun updateLiveInfo(
        liveInfo: LiveInfo,
        modifyFlagList: List<LiveInfo.ModifyFlag>,
        completion: CompletionHandler?
    ) {
        logger.info("API: updateLiveInfo: $liveInfo")
        val engineLiveInfo = toTuiLiveInfo(liveInfo)
        // Maps SDK flags to engine flags in this fixed if-chain order, so [COVER_URL, LIVE_NAME]
        // becomes [NAME, COVER_URL]; a repeated flag adds one engine flag, and SDK flags with no
        // branch here are dropped.
        val engineModifyFlags = ArrayList<TUILiveListManager.LiveModifyFlag>()
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.LIVE_NAME)) {
            engineModifyFlags.add(TUILiveListManager.LiveModifyFlag.NAME)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.NOTICE)) {
            engineModifyFlags.add(TUILiveListManager.LiveModifyFlag.NOTICE)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.IS_MESSAGE_DISABLE)) {
            engineModifyFlags.add(TUILiveListManager.LiveModifyFlag.DISABLE_MESSAGE)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.IS_PUBLIC_VISIBLE)) {
            engineModifyFlags.add(TUILiveListManager.LiveModifyFlag.PUBLISH)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.SEAT_MODE)) {
            engineModifyFlags.add(TUILiveListManager.LiveModifyFlag.TAKE_SEAT_MODE)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.COVER_URL)) {
            engineModifyFlags.add(TUILiveListManager.LiveModifyFlag.COVER_URL)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.BACKGROUND_URL)) {
            engineModifyFlags.add(TUILiveListManager.LiveModifyFlag.BACKGROUND_URL)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.CATEGORY_LIST)) {
            engineModifyFlags.add(TUILiveListManager.LiveModifyFlag.CATEGORY)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.ACTIVITY_STATUS)) {
            engineModifyFlags.add(TUILiveListManager.LiveModifyFlag.ACTIVITY_STATUS)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.SEAT_LAYOUT_TEMPLATE_ID)) {
            engineModifyFlags.add(TUILiveListManager.LiveModifyFlag.SEAT_LAYOUT_TEMPLATE_ID)
        }
        // The callback gets the caller's original flag list, not the mapped engine list.
        liveListManager.setLiveInfo(
            engineLiveInfo, engineModifyFlags,
            UpdateLiveInfoCallback(this, modifyFlagList, completion)
        )
    }

    override fun updateLiveMetaData(
        metaData: HashMap<String, String>,
        completion: CompletionHandler?
    ) {
        logger.info("API: updateLiveMetaData: $metaData")
        // Metadata is written with the admin call, passing the caller's map as given.
        roomEngine.setRoomMetadataByAdmin(metaData, ResponseMetaDataCallback(this, completion))
    }

    override fun queryMetaData(
        keys: List<String>,
        completion: MetaDataCompletionHandler?
    ) {
        logger.info("API: queryMetaData: $keys")
        roomEngine.getRoomMetadata(keys, QueryMetaDataCallback(this, completion))
    }

    /**
     * Only the three state flows are cleared; listeners and engine observers stay registered.
     */
    override fun reset() {
        logger.info("API: reset")
        liveListState.value = emptyList()
        cursorState.value = ""
        liveInfoState.value = LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
    }

    override fun addLiveListListener(listener: LiveListListener) {
        logger.info("API: addLiveListListener called with listener=$listener")
        listeners.add(listener)
    }

    override fun removeLiveListListener(listener: LiveListListener) {
        logger.info("API: removeLiveListListener called with listener=$listener")
        listeners.remove(listener)
    }

    companion object {
        /**
         * The first access builds the store, which registers its observers; Kotlin's default lazy
         * is synchronized, so concurrent first accesses create one instance.
         */
        val instance: LiveListStoreImpl by lazy { LiveListStoreImpl() }

        @JvmField
        var componentType = 26

        // Takes the fields named in modifyFlags from updated, the rest from current.
        @JvmStatic
        internal fun mergeLiveInfo(
            current: LiveInfo,
            updated: LiveInfo,
            modifyFlags: List<TUILiveListManager.LiveModifyFlag>
        ): LiveInfo {
            // copy keeps every field not listed, such as liveID and seatTemplate, from current;
            // with flags [NAME], current name "A" and updated name "B", the result has name "B"
            // and every other field from current.
            return current.copy(
                liveName = if (modifyFlags.contains(TUILiveListManager.LiveModifyFlag.NAME)) updated.liveName else current.liveName,
                notice = if (modifyFlags.contains(TUILiveListManager.LiveModifyFlag.NOTICE)) updated.notice else current.notice,
                isMessageDisable = if (modifyFlags.contains(TUILiveListManager.LiveModifyFlag.DISABLE_MESSAGE)) updated.isMessageDisable else current.isMessageDisable,
                isPublicVisible = if (modifyFlags.contains(TUILiveListManager.LiveModifyFlag.PUBLISH)) updated.isPublicVisible else current.isPublicVisible,
                seatMode = if (modifyFlags.contains(TUILiveListManager.LiveModifyFlag.TAKE_SEAT_MODE)) updated.seatMode else current.seatMode,
                seatLayoutTemplateID = if (modifyFlags.contains(TUILiveListManager.LiveModifyFlag.SEAT_LAYOUT_TEMPLATE_ID)) updated.seatLayoutTemplateID else current.seatLayoutTemplateID,
                coverURL = if (modifyFlags.contains(TUILiveListManager.LiveModifyFlag.COVER_URL)) updated.coverURL else current.coverURL,
                backgroundURL = if (modifyFlags.contains(TUILiveListManager.LiveModifyFlag.BACKGROUND_URL)) updated.backgroundURL else current.backgroundURL,
                categoryList = if (modifyFlags.contains(TUILiveListManager.LiveModifyFlag.CATEGORY)) updated.categoryList else current.categoryList,
                activityStatus = if (modifyFlags.contains(TUILiveListManager.LiveModifyFlag.ACTIVITY_STATUS)) updated.activityStatus else current.activityStatus
            )
        }
    }
}
