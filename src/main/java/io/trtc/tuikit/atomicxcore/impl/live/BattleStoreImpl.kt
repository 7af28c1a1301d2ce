/*
 * Implements the battle store for one live room by forwarding request, cancel, accept, reject and
 * exit calls to the engine's battle manager, each with a callback object that receives the result.
 * State is exposed through three MutableStateFlows bundled into battleState; the flows are
 * internal, so other classes in the module can write them. The engine observer is attached in
 * beforeEnterRoom and detached in leaveRoom, so room events reach the store only between those two
 * calls, while afterEnterRoom only logs. The liveID constructor argument is not stored.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.BattleConfig
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleListener
import io.trtc.tuikit.atomicxcore.api.live.BattleRequestCallback
import io.trtc.tuikit.atomicxcore.api.live.BattleState
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.ClosedListenerFilter
import io.trtc.tuikit.atomicxcore.impl.common.ListenerRegistry
import io.trtc.tuikit.atomicxcore.impl.gift.GiftLogHelper

import kotlinx.coroutines.flow.MutableStateFlow

public class BattleStoreImpl(liveID: String) : BattleStore(), LiveInfoListener {
    /**
     * Starts as an empty BattleInfo() rather than null, though the type allows null.
     */
    internal val battleInfoFlow = MutableStateFlow<BattleInfo?>(BattleInfo())
    internal val invitedUsersFlow = MutableStateFlow<List<SeatUserInfo>>(emptyList())
    /**
     * Maps user IDs to request result codes as Long, unlike the Int map passed to
     * BattleRequestCallback.
     */
    internal val requestResultsFlow = MutableStateFlow<Map<String, Long>>(emptyMap())

    internal val logger = LoggerFactory.createLogger("BattleStoreImpl", "file", "AtomicXCore-Live", "BattleStoreImpl")
    internal val listeners = ListenerRegistry<BattleListener>()
    /**
     * Resolved once at construction from TUIRoomEngine.sharedInstance().
     */
    private val battleManager: TUILiveBattleManager = TUIRoomEngine.sharedInstance().liveBattleManager
    /**
     * One observer instance is created per store, so removeObserver in leaveRoom detaches the same
     * object that beforeEnterRoom added.
     */
    private val roomObserver = BattleListener2(this)
    /**
     * Wraps the same flow objects, so writes to them are seen by battleState readers.
     */
    public override val battleState: BattleState = BattleState(battleInfoFlow, invitedUsersFlow, requestResultsFlow)

    override fun addBattleListener(listener: BattleListener?) {
        logger.log(0, "API: addBattleListener called with listener=$listener")
        listeners.add(listener)
    }

    override fun removeBattleListener(listener: BattleListener?) {
        logger.log(0, "API: removeBattleListener called with listener=$listener")
        listeners.remove(listener)
    }

    override fun requestBattle(config: BattleConfig, userIDList: List<String>, timeout: Int, callback: BattleRequestCallback?) {
        logger.log(0, "API: requestBattle called with config=$config, userIDList=$userIDList, timeout=$timeout")
        // Copies the API config field by field into a new engine config; the timeout is passed
        // through unchanged.
        val engineConfig = TUILiveBattleManager.BattleConfig().apply {
            this.duration = config.duration
            this.needResponse = config.needResponse
            this.extensionInfo = config.extensionInfo
        }
        // The adapter logs the outcome and converts the engine result before invoking the caller's
        // callback.
        battleManager.requestBattle(engineConfig, userIDList, timeout, BattleRequestAdapter(this, callback))
    }

    override fun cancelBattleRequest(battleID: String?, userIDList: List<String>, completion: CompletionHandler?) {
        logger.log(0, "API: cancelBattleRequest called with battleID=$battleID, userIDList=$userIDList")
        battleManager.cancelBattleRequest(battleID, userIDList, CancelBattleRequestCallback(this, completion))
    }

    override fun acceptBattle(battleID: String?, completion: CompletionHandler?) {
        GiftLogHelper.log("API: acceptBattle called with battleID=", battleID, logger, "message", 0)
        battleManager.acceptBattle(battleID, AcceptBattleCallback(this, completion))
    }

    override fun rejectBattle(battleID: String?, completion: CompletionHandler?) {
        GiftLogHelper.log("API: rejectBattle called with battleID=", battleID, logger, "message", 0)
        battleManager.rejectBattle(battleID, RejectBattleCallback(this, completion))
    }

    override fun exitBattle(battleID: String?, completion: CompletionHandler?) {
        GiftLogHelper.log("API: exitBattle called with battleID=", battleID, logger, "message", 0)
        battleManager.exitBattle(battleID, ExitBattleCallback(this, completion))
    }

    override fun afterEnterRoom(liveInfo: LiveInfo) {
        logger.log(0, "API: afterEnterRoom called with liveInfo=$liveInfo")
    }

    override fun beforeEnterRoom(liveID: String) {
        GiftLogHelper.log("API: beforeEnterRoom called with liveID=", liveID, logger, "message", 0)
        battleManager.addObserver(roomObserver)
    }

    override fun leaveRoom(liveID: String) {
        GiftLogHelper.log("API: leaveRoom called with liveID=", liveID, logger, "message", 0)
        // Listeners matching ClosedListenerFilter are pruned before the observer is detached.
        listeners.observers.removeAll(ClosedListenerFilter)
        battleManager.removeObserver(roomObserver)
    }
}
