/*
 * Runs host-to-host connection for one live room. Each public call first adjusts the local flows,
 * then hands the request to the engine's connection manager along with a callback object that is
 * given this store. coHostState wraps the same six flows, so observers see every write made by the
 * store or its callbacks. beforeEnterRoom registers the connection observer, and leaveRoom clears
 * the listeners and removes it, so the observer is attached only between those two calls.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.CoHostLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.CoHostListener
import io.trtc.tuikit.atomicxcore.api.live.CoHostState
import io.trtc.tuikit.atomicxcore.api.live.CoHostStatus
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.impl.common.ListenerRegistry
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

internal class CoHostStoreImpl(internal val liveID: String) : CoHostStore(), LiveInfoListener {

    internal val logger = LoggerFactory.createLogger("CoHostStoreImpl", "file", "AtomicXCore-Live", "CoHostStoreImpl")

    internal val roomEngine = TUIRoomEngine.sharedInstance()

    /**
     * No method here writes this flow, hostLiveId or candidates; they change only through code
     * that is handed the store.
     */
    internal val connectionStatus = MutableStateFlow(CoHostStatus.DISCONNECTED)
    internal val connectedUsers = MutableStateFlow<List<SeatUserInfo>>(emptyList())
    internal val candidates = MutableStateFlow<List<SeatUserInfo>>(emptyList())
    internal val hostLiveId = MutableStateFlow("")
    internal val invitees = MutableStateFlow<List<SeatUserInfo>>(emptyList())
    /**
     * Null means no incoming request is waiting for an answer.
     */
    internal val pendingRequest = MutableStateFlow<SeatUserInfo?>(null)

    /**
     * Shares the flow instances rather than copying them, so writes to the fields above show up
     * here at once.
     */
    override val coHostState = CoHostState(
        connectionStatus,
        connectedUsers,
        invitees,
        pendingRequest,
        hostLiveId,
        candidates
    )

    internal val connectionManager = roomEngine.liveConnectionManager

    internal val listeners = ListenerRegistry<CoHostListener>()

    /**
     * Construction fails if the extension is not a TUILiveListManager.
     */
    internal val liveListManager =
        roomEngine.getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager

    override fun addCoHostListener(listener: CoHostListener?) {
        logger.info("API: addCoHostListener called with listener=$listener")
        listeners.add(listener)
    }

    override fun removeCoHostListener(listener: CoHostListener?) {
        logger.info("API: removeCoHostListener called with listener=$listener")
        listeners.remove(listener)
    }

    override fun requestHostConnection(
        targetHostLiveID: String?,
        layoutTemplate: CoHostLayoutTemplate,
        timeout: Int,
        extraInfo: String?,
        completion: CompletionHandler?
    ) {
        logger.info("API: requestHostConnection called with targetHostLiveID=$targetHostLiveID, layoutTemplate=$layoutTemplate, timeout=$timeout, extraInfo=$extraInfo, completion=$completion")
        // Added before the engine answers. A null ID is stored as an empty liveID, and a repeated
        // call appends a second entry for the same host.
        invitees.value += SeatUserInfo(liveID = targetHostLiveID ?: "")
        // Any failure while setting the template is swallowed, so it never stops the request.
        setLayoutTemplate(layoutTemplate)
        // Always a one-element list, which may hold null.
        connectionManager.requestConnection(
            listOf(targetHostLiveID),
            timeout,
            extraInfo,
            RequestHostConnectionCallback(this, targetHostLiveID, completion)
        )
    }

    override fun cancelHostConnection(toHostLiveID: String?, completion: CompletionHandler?) {
        logger.info("API: cancelHostConnection called with toHostLiveID=$toHostLiveID")
        // Drops every entry with this liveID, duplicates included, before the engine confirms the
        // cancel.
        invitees.value = invitees.value.filter { it.liveID != toHostLiveID }
        connectionManager.cancelConnectionRequest(
            listOf(toHostLiveID),
            CancelHostConnectionCallback(this, completion)
        )
    }

    override fun exitHostConnection(completion: CompletionHandler?) {
        logger.info("API: exitHostConnection called")
        // Cleared up front, so the list is empty even if the disconnect fails.
        connectedUsers.value = emptyList()
        connectionManager.disconnect(ExitHostConnectionCallback(this, completion))
    }

    override fun acceptHostConnection(fromHostLiveID: String?, completion: CompletionHandler?) {
        logger.info("API: acceptHostConnection called with fromHostLiveID=$fromHostLiveID")
        // Cleared before the engine answers, as in rejectHostConnection, whatever the outcome.
        pendingRequest.value = null
        connectionManager.acceptConnection(
            fromHostLiveID,
            AcceptHostConnectionCallback(this, completion)
        )
    }

    override fun rejectHostConnection(fromHostLiveID: String?, completion: CompletionHandler?) {
        logger.info("API: rejectHostConnection called with fromHostLiveID=$fromHostLiveID")
        pendingRequest.value = null
        connectionManager.rejectConnection(
            fromHostLiveID,
            RejectHostConnectionCallback(this, completion)
        )
    }

    override fun getCoHostCandidates(cursor: String, completion: CompletionHandler?) {
        // Always 20 per page; the cursor picks the page and is also passed to the callback.
        val pageSize = CANDIDATE_PAGE_SIZE
        logger.info("API: getCoHostCandidates: cursor=$cursor, count=$pageSize")
        liveListManager.fetchLiveList(
            cursor, pageSize,
            FetchCoHostCandidatesCallback(this, cursor, completion)
        )
    }

    override fun beforeEnterRoom(liveID: String) {
        logger.info("API: beforeEnterRoom called with liveID=$liveID")
        // Paired with leaveRoom, which removes this same observer.
        connectionManager.addObserver(connectionObserver)
    }

    override fun afterEnterRoom(liveInfo: LiveInfo) {
        logger.info("API: afterEnterRoom called with liveInfo=$liveInfo")
    }

    override fun leaveRoom(liveID: String) {
        logger.info("API: leaveRoom called with liveID=$liveID")
        // Drop every registered co-host listener when the room is left.
        listeners.clear()
        // After this, connection events from the engine no longer reach this store.
        connectionManager.removeObserver(connectionObserver)
    }

    /**
     * Sends {"api": "setCoHostLayoutTemplateId", "params": {"templateId": value}} through
     * callExperimentalAPI; any exception is caught and dropped.
     */
    private fun setLayoutTemplate(template: CoHostLayoutTemplate) {
        try {
            val paramsJson = JSONObject()
            paramsJson.put("templateId", template.value)
            val apiJson = JSONObject()
            apiJson.put("api", "setCoHostLayoutTemplateId")
            apiJson.put("params", paramsJson)
            // The response of the experimental API is ignored.
            roomEngine.callExperimentalAPI(apiJson.toString()) { }
        } catch (e: Exception) {
        }
    }

    /**
     * It receives this during construction; because it is declared last, every other field is
     * already set when it is created.
     */
    private val connectionObserver = CoHostConnectionObserver(this)

    private companion object {
        const val CANDIDATE_PAGE_SIZE = 20
    }
}
