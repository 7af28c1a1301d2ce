/*
 * Relays battle events from the engine's battle manager observer to the registered
 * LiveCoreViewDefine.BattleObserver instances. Each override wraps one companion helper in a
 * lambda and hands it to dispatcher.notifyBattleObservers, which supplies an observer as `it`; the
 * helper then makes the matching observer callback. Request-phase events reach observers as the
 * battleId taken from the battle info, while start and end events pass the whole info object.
 * Join, exit and score events already arrive with a plain id and are passed through unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine

internal class BattleEventListener(
    private val dispatcher: LiveCoreViewImpl
) : TUILiveBattleManager.Observer() {

    /**
     * The helpers are static so that one helper per event type can serve every observer the
     * dispatcher passes in. Each takes a nullable observer and does nothing when it is null, so a
     * cleared or missing observer is skipped without failing.
     */
    companion object {
        /**
         * Only battleInfo.battleId reaches the observer, so observers never see the rest of the
         * battle info for request events. The same reduction applies to the cancel, timeout,
         * reject and accept helpers below.
         */
        internal fun notifyBattleRequestReceived(
            battleInfo: TUILiveBattleManager.BattleInfo,
            inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?,
            observer: LiveCoreViewDefine.BattleObserver?
        ) {
            observer?.onBattleRequestReceived(battleInfo.battleId, inviter, invitee)
        }

        internal fun notifyBattleRequestCancelled(
            battleInfo: TUILiveBattleManager.BattleInfo,
            inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?,
            observer: LiveCoreViewDefine.BattleObserver?
        ) {
            observer?.onBattleRequestCancelled(battleInfo.battleId, inviter, invitee)
        }

        /**
         * Inviter and invitee are forwarded as the engine supplied them, null included, so
         * observers must handle a null party.
         */
        internal fun notifyBattleRequestTimeout(
            battleInfo: TUILiveBattleManager.BattleInfo,
            inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?,
            observer: LiveCoreViewDefine.BattleObserver?
        ) {
            observer?.onBattleRequestTimeout(battleInfo.battleId, inviter, invitee)
        }

        internal fun notifyBattleRequestReject(
            battleInfo: TUILiveBattleManager.BattleInfo,
            inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?,
            observer: LiveCoreViewDefine.BattleObserver?
        ) {
            observer?.onBattleRequestReject(battleInfo.battleId, inviter, invitee)
        }

        internal fun notifyBattleRequestAccept(
            battleInfo: TUILiveBattleManager.BattleInfo,
            inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?,
            observer: LiveCoreViewDefine.BattleObserver?
        ) {
            observer?.onBattleRequestAccept(battleInfo.battleId, inviter, invitee)
        }

        /**
         * Unlike the request helpers, this passes the complete non-null battle info so observers
         * can read more than the id.
         */
        internal fun notifyBattleStarted(
            battleInfo: TUILiveBattleManager.BattleInfo,
            observer: LiveCoreViewDefine.BattleObserver?
        ) {
            observer?.onBattleStarted(battleInfo)
        }

        /**
         * The battle info is nullable here and is forwarded as is, so an observer may receive null
         * when the battle ends.
         */
        internal fun notifyBattleEnded(
            battleInfo: TUILiveBattleManager.BattleInfo?,
            observer: LiveCoreViewDefine.BattleObserver?
        ) {
            observer?.onBattleEnded(battleInfo)
        }

        /**
         * The battle id is already a string here, so no unpacking is needed; both it and the user
         * may be null.
         */
        internal fun notifyUserJoinBattle(
            battleId: String?,
            battleUser: TUILiveBattleManager.BattleUser?,
            observer: LiveCoreViewDefine.BattleObserver?
        ) {
            observer?.onUserJoinBattle(battleId, battleUser)
        }

        internal fun notifyUserExitBattle(
            battleId: String?,
            battleUser: TUILiveBattleManager.BattleUser?,
            observer: LiveCoreViewDefine.BattleObserver?
        ) {
            observer?.onUserExitBattle(battleId, battleUser)
        }

        /**
         * Both the list and its elements may be null and are forwarded unchanged, so observers
         * have to check for null at both levels.
         */
        internal fun notifyBattleScoreChanged(
            battleId: String?,
            battleUserList: List<TUILiveBattleManager.BattleUser?>?,
            observer: LiveCoreViewDefine.BattleObserver?
        ) {
            observer?.onBattleScoreChanged(battleId, battleUserList)
        }
    }

    /**
     * The lambda captures the event arguments once, and the dispatcher calls it with each observer
     * in turn as `it`. Every override below follows this same pattern.
     */
    override fun onBattleRequestReceived(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?
    ) {
        dispatcher.notifyBattleObservers { notifyBattleRequestReceived(battleInfo, inviter, invitee, it) }
    }

    override fun onBattleRequestCancelled(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?
    ) {
        dispatcher.notifyBattleObservers { notifyBattleRequestCancelled(battleInfo, inviter, invitee, it) }
    }

    override fun onBattleRequestTimeout(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?
    ) {
        dispatcher.notifyBattleObservers { notifyBattleRequestTimeout(battleInfo, inviter, invitee, it) }
    }

    override fun onBattleRequestReject(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?
    ) {
        dispatcher.notifyBattleObservers { notifyBattleRequestReject(battleInfo, inviter, invitee, it) }
    }

    override fun onBattleRequestAccept(
        battleInfo: TUILiveBattleManager.BattleInfo,
        inviter: TUILiveBattleManager.BattleUser?,
        invitee: TUILiveBattleManager.BattleUser?
    ) {
        dispatcher.notifyBattleObservers { notifyBattleRequestAccept(battleInfo, inviter, invitee, it) }
    }

    override fun onBattleStarted(battleInfo: TUILiveBattleManager.BattleInfo) {
        dispatcher.notifyBattleObservers { notifyBattleStarted(battleInfo, it) }
    }

    /**
     * Only the battle info is handed on; observers get no stopped reason from this path.
     */
    override fun onBattleEnded(
        battleInfo: TUILiveBattleManager.BattleInfo?,
        endedReason: TUILiveBattleManager.BattleStoppedReason?
    ) {
        dispatcher.notifyBattleObservers { notifyBattleEnded(battleInfo, it) }
    }

    override fun onUserJoinBattle(battleId: String?, battleUser: TUILiveBattleManager.BattleUser?) {
        dispatcher.notifyBattleObservers { notifyUserJoinBattle(battleId, battleUser, it) }
    }

    override fun onUserExitBattle(battleId: String?, battleUser: TUILiveBattleManager.BattleUser?) {
        dispatcher.notifyBattleObservers { notifyUserExitBattle(battleId, battleUser, it) }
    }

    /**
     * The score list is passed by reference, so every observer receives the same list object.
     */
    override fun onBattleScoreChanged(battleId: String?, battleUserList: List<TUILiveBattleManager.BattleUser?>?) {
        dispatcher.notifyBattleObservers { notifyBattleScoreChanged(battleId, battleUserList, it) }
    }
}
