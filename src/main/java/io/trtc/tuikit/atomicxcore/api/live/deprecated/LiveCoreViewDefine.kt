package io.trtc.tuikit.atomicxcore.api.live.deprecated

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

/**
 * Types of the earlier LiveCoreView API: the view's state as LiveData, mirrored from the stores,
 * and the observers of its co-guest, co-host and battle events.
 */
class LiveCoreViewDefine {
    class CoreState {
        val roomState = RoomState()
        val userState = UserState()
        val mediaState = MediaState()
        val coGuestState = CoGuestState()
        val coHostState = CoHostState()
        val battleState = BattleState()
    }

    class RoomState {
        val roomId: LiveData<String> = MutableLiveData("")
        val ownerInfo: LiveData<TUIRoomDefine.UserInfo> = MutableLiveData(TUIRoomDefine.UserInfo())
        val maxCoGuestCount: LiveData<Int> = MutableLiveData(0)
    }

    class UserState {
        val hasAudioStreamUserList: LiveData<Set<String>> = MutableLiveData(emptySet())
        val hasVideoStreamUserList: LiveData<Set<String>> = MutableLiveData(emptySet())
    }

    class MediaState {
        val isCameraOpened: LiveData<Boolean> = MutableLiveData(false)
        val isFrontCamera: LiveData<Boolean> = MutableLiveData(true)
        val isMicrophoneOpened: LiveData<Boolean> = MutableLiveData(false)
        val isMicrophoneMuted: LiveData<Boolean> = MutableLiveData(false)
        val isMirrorEnabled: LiveData<Boolean> = MutableLiveData(false)
    }

    class CoGuestState {
        val seatList: LiveData<List<TUIRoomDefine.SeatInfo>> = MutableLiveData(emptyList())
        val connectedUserList: LiveData<List<TUIRoomDefine.UserInfo>> = MutableLiveData(emptyList())
        val applicantList: LiveData<Set<TUIRoomDefine.UserInfo>> = MutableLiveData(emptySet())
        val inviteeList: LiveData<Set<TUIRoomDefine.UserInfo>> = MutableLiveData(emptySet())
    }

    class CoHostState {
        val connectedUserList: LiveData<List<TUILiveConnectionManager.ConnectionUser>> = MutableLiveData(emptyList())
        val sentConnectionRequestList: LiveData<List<TUILiveConnectionManager.ConnectionUser>> = MutableLiveData(emptyList())
        val receivedConnectionRequest: LiveData<TUILiveConnectionManager.ConnectionUser?> = MutableLiveData(null)
    }

    class BattleState {
        val battleId: LiveData<String> = MutableLiveData("")
        val battlingUserList: LiveData<List<TUILiveBattleManager.BattleUser>> = MutableLiveData(emptyList())
    }

    /** Co-guest (audience on a seat) and co-host (room to room) connection events. */
    abstract class ConnectionObserver {
        open fun onUserConnectionAccepted(userInfo: TUIRoomDefine.UserInfo) {}
        open fun onUserConnectionRejected(userInfo: TUIRoomDefine.UserInfo) {}
        open fun onUserConnectionTimeout(userInfo: TUIRoomDefine.UserInfo) {}
        open fun onConnectedRoomsUpdated(roomList: List<TUILiveConnectionManager.ConnectionUser>?) {}
        open fun onCrossRoomConnectionRequest(roomInfo: TUILiveConnectionManager.ConnectionUser?) {}
        open fun onCrossRoomConnectionCancelled(roomInfo: TUILiveConnectionManager.ConnectionUser?) {}
        open fun onCrossRoomConnectionAccepted(roomInfo: TUILiveConnectionManager.ConnectionUser) {}
        open fun onCrossRoomConnectionRejected(roomInfo: TUILiveConnectionManager.ConnectionUser) {}
        open fun onCrossRoomConnectionTimeout(inviter: TUILiveConnectionManager.ConnectionUser,
            invitee: TUILiveConnectionManager.ConnectionUser?) {}
        open fun onCrossRoomConnectionExited(roomInfo: TUILiveConnectionManager.ConnectionUser) {}
    }

    abstract class BattleObserver {
        open fun onBattleStarted(battleInfo: TUILiveBattleManager.BattleInfo) {}
        open fun onBattleEnded(battleInfo: TUILiveBattleManager.BattleInfo?) {}
        open fun onUserJoinBattle(battleId: String?, battleUser: TUILiveBattleManager.BattleUser?) {}
        open fun onUserExitBattle(battleId: String?, battleUser: TUILiveBattleManager.BattleUser?) {}
        open fun onBattleScoreChanged(battleId: String?, battleUserList: List<TUILiveBattleManager.BattleUser?>?) {}
        open fun onBattleRequestReceived(battleId: String, inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?) {}
        open fun onBattleRequestCancelled(battleId: String, inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?) {}
        open fun onBattleRequestTimeout(battleId: String, inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?) {}
        open fun onBattleRequestAccept(battleId: String, inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?) {}
        open fun onBattleRequestReject(battleId: String, inviter: TUILiveBattleManager.BattleUser?,
            invitee: TUILiveBattleManager.BattleUser?) {}
    }

    /** The result of a battle request: the battle's ID and the lives that accepted it. */
    interface BattleRequestCallback {
        fun onSuccess(battleId: String, requestedUserIdList: List<String>)
        fun onError(error: TUICommonDefine.Error, message: String)
    }
}
