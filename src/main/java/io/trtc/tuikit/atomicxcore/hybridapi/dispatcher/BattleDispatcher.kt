/*
 * Forwards one live room's battle state and battle callbacks to a hybrid layer as named events
 * with string-keyed payloads. startObserving launches three collectors on the main dispatcher that
 * resend current battle info, users and score on every emission, and registers a listener that
 * forwards request, start, end, join and exit callbacks. stopObserving removes that listener and
 * clears the inherited keys. dispatchCurrentState resends the latest value of one state field on
 * demand. Every event goes through dispatchEvent with a copy of one base key.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.BattleEndedReason
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleListener
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BattleDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit,
) : Dispatcher(eventEmitter) {

    /**
     * Template for every event key: copies change only name, and listener events also replace the
     * leading "state" with "listener".
     */
    private val baseKey = HybridListenerKey("state", "BattleStore", "", liveID, null)
    /**
     * Holds the exact instance passed to addBattleListener so stopObserving can remove that same
     * object; null before start and after stop.
     */
    private var eventListener: BattleListener? = null

    override fun startObserving() {
        // stopObserving and dispatchCurrentState call create again with the same liveID instead of
        // keeping this reference.
        val battleStore = BattleStore.create(liveID)
        val battleState = battleStore.battleState
        val scope = Dispatchers.Main

        // Each field gets its own coroutine because collect does not return until its flow
        // completes, so one coroutine could not watch all three in turn.
        observerScope.launch(scope) {
            battleState.currentBattleInfo.collect { battleInfo ->
                val key = baseKey.copy(
                    name = "currentBattleInfo",
                )
                // A null battle info is sent as the literal string "null" rather than dropping the
                // entry, so the payload value is always a string.
                dispatchEvent(key, mapOf("currentBattleInfo" to (battleInfo?.let { sharedGson.toJson(it) } ?: "null")))
            }
        }
        observerScope.launch(scope) {
            battleState.battleUsers.collect { battleUsers ->
                val key = baseKey.copy(
                    name = "battleUsers",
                )
                // The whole user collection is serialized as one JSON string on each emission, not
                // as a diff.
                dispatchEvent(key, mapOf("battleUsers" to sharedGson.toJson(battleUsers)))
            }
        }
        observerScope.launch(scope) {
            battleState.battleScore.collect { battleScore ->
                val key = baseKey.copy(
                    name = "battleScore",
                )
                dispatchEvent(key, mapOf("battleScore" to sharedGson.toJson(battleScore)))
            }
        }

        // Each callback builds its key with "listener" as the first constructor argument, which
        // separates these one-off events from the state keys above.
        val listener = object : BattleListener() {
            override fun onBattleRequestReceived(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {
                val key = baseKey.copy(
                    "listener",
                    name = "onBattleRequestReceived",
                )
                // battleID is passed as is, while inviter and invitee are each serialized to their
                // own JSON string.
                dispatchEvent(key, mapOf("battleID" to battleID, "inviter" to sharedGson.toJson(inviter), "invitee" to sharedGson.toJson(invitee)))
            }

            override fun onBattleRequestCancelled(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {
                val key = baseKey.copy(
                    "listener",
                    name = "onBattleRequestCancelled",
                )
                dispatchEvent(key, mapOf("battleID" to battleID, "inviter" to sharedGson.toJson(inviter), "invitee" to sharedGson.toJson(invitee)))
            }

            override fun onBattleRequestTimeout(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {
                val key = baseKey.copy(
                    "listener",
                    name = "onBattleRequestTimeout",
                )
                dispatchEvent(key, mapOf("battleID" to battleID, "inviter" to sharedGson.toJson(inviter), "invitee" to sharedGson.toJson(invitee)))
            }

            override fun onBattleRequestAccept(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {
                val key = baseKey.copy(
                    "listener",
                    name = "onBattleRequestAccept",
                )
                dispatchEvent(key, mapOf("battleID" to battleID, "inviter" to sharedGson.toJson(inviter), "invitee" to sharedGson.toJson(invitee)))
            }

            override fun onBattleRequestReject(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {
                val key = baseKey.copy(
                    "listener",
                    name = "onBattleRequestReject",
                )
                dispatchEvent(key, mapOf("battleID" to battleID, "inviter" to sharedGson.toJson(inviter), "invitee" to sharedGson.toJson(invitee)))
            }

            override fun onBattleStarted(battleInfo: BattleInfo, inviter: SeatUserInfo, invitees: List<SeatUserInfo>) {
                val key = baseKey.copy(
                    "listener",
                    name = "onBattleStarted",
                )
                // The invitees list becomes a single JSON array string under one entry.
                dispatchEvent(key, mapOf("battleInfo" to sharedGson.toJson(battleInfo), "inviter" to sharedGson.toJson(inviter), "invitees" to sharedGson.toJson(invitees)))
            }

            override fun onBattleEnded(battleInfo: BattleInfo, reason: BattleEndedReason?) {
                val key = baseKey.copy(
                    "listener",
                    name = "onBattleEnded",
                )
                // A null reason is sent as -1, otherwise its numeric value, so the entry is always
                // an integer.
                dispatchEvent(key, mapOf("battleInfo" to sharedGson.toJson(battleInfo), "reason" to (reason?.value ?: -1)))
            }

            override fun onUserJoinBattle(battleID: String, battleUser: SeatUserInfo) {
                val key = baseKey.copy(
                    "listener",
                    name = "onUserJoinBattle",
                )
                dispatchEvent(key, mapOf("battleID" to battleID, "battleUser" to sharedGson.toJson(battleUser)))
            }

            override fun onUserExitBattle(battleID: String, battleUser: SeatUserInfo) {
                val key = baseKey.copy(
                    "listener",
                    name = "onUserExitBattle",
                )
                dispatchEvent(key, mapOf("battleID" to battleID, "battleUser" to sharedGson.toJson(battleUser)))
            }

        }
        // Stored before registration so a later stopObserving can find it.
        eventListener = listener
        battleStore.addBattleListener(listener)
    }

    /**
     * If observing never started, the listener is null and only the keys are cleared.
     */
    override fun stopObserving() {
        eventListener?.let {
            BattleStore.create(liveID).removeBattleListener(it)
        }
        eventListener = null
        keys.clear()
    }

    /**
     * Reads each state's current value instead of waiting for an emission, with the same payload
     * shape as the matching collector; names other than the three listed dispatch nothing.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        val battleStore = BattleStore.create(liveID)
        val battleState = battleStore.battleState

        when (key.name) {
            "currentBattleInfo" -> {
                val battleInfo = battleState.currentBattleInfo.value
                // Uses the same "null" string rule as the collector, so receivers see one shape
                // from both paths.
                dispatchEvent(key, mapOf("currentBattleInfo" to (battleInfo?.let { sharedGson.toJson(it) } ?: "null")))
            }
            "battleUsers" -> {
                val battleUsers = battleState.battleUsers.value
                dispatchEvent(key, mapOf("battleUsers" to sharedGson.toJson(battleUsers)))
            }
            "battleScore" -> {
                val battleScore = battleState.battleScore.value
                dispatchEvent(key, mapOf("battleScore" to sharedGson.toJson(battleScore)))
            }
        }
    }
}
