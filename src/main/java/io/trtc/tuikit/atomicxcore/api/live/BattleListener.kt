/*
 * Callback surface for battle events: a battle starting or ending, a user joining or exiting it,
 * and each stage of a battle request (received, cancelled, timed out, accepted, rejected). Event
 * payloads carry a BattleInfo or a battleID together with SeatUserInfo for the users involved.
 */
package io.trtc.tuikit.atomicxcore.api.live

/**
 * Every method has an empty default body, so a subclass overrides only the events it cares about.
 */
abstract class BattleListener {
    open fun onBattleStarted(battleInfo: BattleInfo, inviter: SeatUserInfo, invitees: List<SeatUserInfo>) {}

    open fun onBattleEnded(battleInfo: BattleInfo, reason: BattleEndedReason?) {}

    open fun onUserJoinBattle(battleID: String, battleUser: SeatUserInfo) {}

    open fun onUserExitBattle(battleID: String, battleUser: SeatUserInfo) {}

    open fun onBattleRequestReceived(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}

    open fun onBattleRequestCancelled(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}

    open fun onBattleRequestTimeout(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}

    open fun onBattleRequestAccept(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}

    open fun onBattleRequestReject(battleID: String, inviter: SeatUserInfo, invitee: SeatUserInfo) {}
}
