/*
 * Engine battle observer that copies battle events into BattleStoreImpl's flows and passes each
 * event on to the store's listeners as a notifier object. Start, end, join and exit events rewrite
 * invitedUsersFlow, battleInfoFlow or requestResultsFlow before notifying, so a listener that
 * reads the store sees the new state. Request events (received, cancelled, rejected, accepted,
 * timed out) only log and notify. Score changes update requestResultsFlow without logging or
 * notifying anyone.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.live.BattleConfig
import io.trtc.tuikit.atomicxcore.api.live.BattleEndedReason
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo

class BattleListener2(
    val battleStoreImpl: BattleStoreImpl,
) : TUILiveBattleManager.Observer() {
    override fun onBattleStarted(battleInfo: TUILiveBattleManager.BattleInfo) {
        val inviter = battleInfo.inviter.toSeatUserInfo()
        val invitees = battleInfo.inviteeList.map { it.toSeatUserInfo() }
        // The inviter goes first, ahead of the invitees in engine order; inviter A with invitees B
        // and C gives [A, B, C].
        battleStoreImpl.invitedUsersFlow.value = listOf(inviter) + invitees
        // Each config field is copied into the public BattleConfig, so the store holds only public
        // types and no engine objects.
        battleStoreImpl.battleInfoFlow.value = BattleInfo(
            battleID = battleInfo.battleId,
            config = BattleConfig(
                duration = battleInfo.config.duration,
                needResponse = battleInfo.config.needResponse,
                extensionInfo = battleInfo.config.extensionInfo,
            ),
            startTime = battleInfo.startTime,
            endTime = battleInfo.endTime,
        )
        battleStoreImpl.logger.info("Listener: onBattleStarted called")
        // The notifier gets the inviter and invitees already converted, so listeners receive the
        // same values that were just stored.
        battleStoreImpl.listeners.notify(BattleStartedNotifier(battleStoreImpl, inviter, invitees))
    }

    override fun onBattleEnded(
        battleInfo: TUILiveBattleManager.BattleInfo,
        reason: TUILiveBattleManager.BattleStoppedReason?
    ) {
        // Both flows are reset to empty defaults before notifying, so a listener reading the store
        // sees no battle in progress; requestResultsFlow is left as it is here.
        battleStoreImpl.invitedUsersFlow.value = emptyList()
        battleStoreImpl.battleInfoFlow.value = BattleInfo()
        battleStoreImpl.logger.info("Listener: onBattleEnded called")
        // OTHER_EXIT becomes ALL_MEMBER_EXIT, TIME_OVER keeps its name, and a null reason passes
        // through as null.
        val atomicReason = when (reason) {
            TUILiveBattleManager.BattleStoppedReason.TIME_OVER -> BattleEndedReason.TIME_OVER
            TUILiveBattleManager.BattleStoppedReason.OTHER_EXIT -> BattleEndedReason.ALL_MEMBER_EXIT
            null -> null
        }
        battleStoreImpl.listeners.notify(BattleEndedNotifier(battleInfo, atomicReason))
    }

    override fun onUserJoinBattle(battleID: String, battleUser: TUILiveBattleManager.BattleUser) {
        // The user is appended without checking for an existing entry, so a second join by the
        // same user adds a second entry.
        battleStoreImpl.invitedUsersFlow.value = battleStoreImpl.invitedUsersFlow.value + battleUser.toSeatUserInfo()
        battleStoreImpl.logger.info("Listener: onUserJoinBattle called")
        battleStoreImpl.listeners.notify(UserJoinBattleNotifier(battleID, battleUser))
    }

    override fun onUserExitBattle(battleID: String, battleUser: TUILiveBattleManager.BattleUser) {
        // Every entry with the leaving user's ID is dropped from both the invited list and the
        // score map; the remaining users keep their order.
        battleStoreImpl.invitedUsersFlow.value = battleStoreImpl.invitedUsersFlow.value.filter { user -> user.userID != battleUser.userId }
        battleStoreImpl.requestResultsFlow.value = battleStoreImpl.requestResultsFlow.value.filterKeys { it != battleUser.userId }
        battleStoreImpl.logger.info("Listener: onUserExitBattle called")
        battleStoreImpl.listeners.notify(UserExitBattleNotifier(battleID, battleUser))
    }

    override fun onBattleRequestReceived(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser,
        invitee: TUILiveBattleManager.BattleUser
    ) {
        battleStoreImpl.logger.info("Listener: onBattleRequestReceived called")
        battleStoreImpl.listeners.notify(
            BattleRequestReceivedNotifier(
                battleInfo,
                inviter,
                invitee
            )
        )
    }

    override fun onBattleRequestCancelled(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?
    ) {
        battleStoreImpl.logger.info("Listener: onBattleRequestCancelled called")
        battleStoreImpl.listeners.notify(BattleCancelledNotifier(battleInfo, inviter, invitee))
    }

    override fun onBattleRequestReject(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?
    ) {
        battleStoreImpl.logger.info("Listener: onBattleRequestReject called")
        battleStoreImpl.listeners.notify(BattleRequestRejectNotifier(battleInfo, inviter, invitee))
    }

    override fun onBattleRequestAccept(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?
    ) {
        battleStoreImpl.logger.info("Listener: onBattleRequestAccept called")
        battleStoreImpl.listeners.notify(BattleAcceptedNotifier(battleInfo, inviter, invitee))
    }

    override fun onBattleRequestTimeout(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?
    ) {
        battleStoreImpl.logger.info("Listener: onBattleRequestTimeout called")
        battleStoreImpl.listeners.notify(BattleRequestTimeoutNotifier(battleInfo, inviter, invitee))
    }

    override fun onBattleScoreChanged(
        battleId: String?,
        battleUserList: List<TUILiveBattleManager.BattleUser>?
    ) {
        // A null list clears all scores; battleId is not used in either branch.
        if (battleUserList == null) {
            battleStoreImpl.requestResultsFlow.value = emptyMap()
            return
        }

        // The whole map is replaced, not merged, and scores widen to Long; if a user ID repeats,
        // associate keeps the last score. [(u1, 5), (u2, 3)] gives {u1=5, u2=3}.
        battleStoreImpl.requestResultsFlow.value =
            battleUserList.associate { battleUser -> battleUser.userId to battleUser.score.toLong() }
    }
}
