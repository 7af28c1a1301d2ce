/*
 * Keeps a LiveCoreViewDefine.CoreState in step with the atomic live, device, seat, co-guest,
 * co-host and battle stores. Construction launches a main-thread coroutine that passes this syncer
 * to LiveViewStoreInitializer, and subscribeTypedEvents passes it to LiveStoreLoader for one live
 * ID. Each collect method suspends while it feeds one store flow into a new collector object that
 * holds this syncer. applyLiveInfo writes room fields into coreState directly.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class LiveStateSyncer {

    /**
     * Fields are typed as LiveData, so applyLiveInfo must cast them to MutableLiveData before it
     * can write them.
     */
    val coreState = LiveCoreViewDefine.CoreState()
    /**
     * Always assigned in init, so reading it after construction cannot hit an uninitialized
     * lateinit; cancelling it stops the initializer coroutine.
     */
    lateinit var job: Job
    /**
     * Starts empty and is not written anywhere in this class.
     */
    var roomId: String = ""

    init {
        // Runs on Dispatchers.Main because LiveData.value may only be set on the main thread. The
        // initializer gets both the new coroutine scope and this syncer.
        job = CoroutineScope(Dispatchers.Main).launch { LiveViewStoreInitializer(this, this@LiveStateSyncer).initialize() }
    }

    /** Mirrors the stores of the live liveId into coreState, until the calling coroutine is cancelled. */
    suspend fun subscribeTypedEvents(liveId: String) = coroutineScope {
        // coroutineScope returns only after every coroutine the loader launches in it has
        // finished, and it rethrows the first failure among them.
        LiveStoreLoader(this, liveId, this@LiveStateSyncer).load()
    }

    /**
     * The casts throw ClassCastException if a field is not a MutableLiveData, and this must run on
     * the main thread. Example: liveID "r1" with maxSeatCount 6 sets roomId to "r1" and
     * maxCoGuestCount to 6.
     */
    fun applyLiveInfo(liveInfo: LiveInfo) {
        (coreState.roomState.roomId as MutableLiveData<String>).value = liveInfo.liveID
        (coreState.roomState.ownerInfo as MutableLiveData<TUIRoomDefine.UserInfo>).value =
            UserInfoConverter.toUserInfo(liveInfo.liveOwner)
        (coreState.roomState.maxCoGuestCount as MutableLiveData<Int>).value = liveInfo.maxSeatCount
    }

    /**
     * Each collect method creates a new collector and suspends until the flow completes or the
     * caller is cancelled, so each one needs its own coroutine.
     */
    suspend fun collectCurrentLive(store: LiveListStore) {
        val liveInfoCollector = LiveInfoCollector(this@LiveStateSyncer)
        store.liveState.currentLive.collect(liveInfoCollector)
    }

    suspend fun collectCoGuestInvitees(store: CoGuestStore) {
        val inviteeListCollector = InviteeListCollector(this@LiveStateSyncer)
        store.coGuestState.invitees.collect(inviteeListCollector)
    }

    suspend fun collectCoHostInvitees(store: CoHostStore) {
        val sentConnectionListCollector = SentConnectionListCollector(this@LiveStateSyncer)
        store.coHostState.invitees.collect(sentConnectionListCollector)
    }

    suspend fun collectApplicants(store: CoGuestStore) {
        val applicantListCollector = ApplicantListCollector(this@LiveStateSyncer)
        store.coGuestState.applicants.collect(applicantListCollector)
    }

    /**
     * Collects the single applicant value, while collectApplicants collects a list.
     */
    suspend fun collectApplicant(store: CoHostStore) {
        val connectionRequestObserver = ConnectionRequestObserver(this@LiveStateSyncer)
        store.coHostState.applicant.collect(connectionRequestObserver)
    }

    suspend fun collectCameraStatus(store: DeviceStore) {
        val cameraStateObserver = CameraStateObserver(this@LiveStateSyncer)
        store.deviceState.cameraStatus.collect(cameraStateObserver)
    }

    suspend fun collectFrontCamera(store: DeviceStore) {
        val frontCameraCollector = FrontCameraCollector(this@LiveStateSyncer)
        store.deviceState.isFrontCamera.collect(frontCameraCollector)
    }

    suspend fun collectMicrophoneStatus(store: DeviceStore) {
        val microphoneStatusCollector = MicrophoneStatusCollector(this@LiveStateSyncer)
        store.deviceState.microphoneStatus.collect(microphoneStatusCollector)
    }

    suspend fun collectConnectedGuests(store: CoGuestStore) {
        val connectedAudienceListCollector = ConnectedAudienceListCollector(this@LiveStateSyncer)
        store.coGuestState.connected.collect(connectedAudienceListCollector)
    }

    suspend fun collectConnectedHosts(store: CoHostStore) {
        val connectedUserListCollector = ConnectedUserListCollector(this@LiveStateSyncer)
        store.coHostState.connected.collect(connectedUserListCollector)
    }

    suspend fun collectCurrentBattle(store: BattleStore) {
        val battleIdCollector = BattleIdCollector(this@LiveStateSyncer)
        store.battleState.currentBattleInfo.collect(battleIdCollector)
    }

    suspend fun collectBattleUsers(store: BattleStore) {
        val battlingUserListCollector = BattlingUserListCollector(this@LiveStateSyncer)
        store.battleState.battleUsers.collect(battlingUserListCollector)
    }

    /**
     * Collects the same cameraStatus flow as collectCameraStatus but with a different collector,
     * and each call is a separate collection.
     */
    suspend fun collectCameraStatusChanges(store: DeviceStore) {
        val cameraOpenedCollector = CameraOpenedCollector(this@LiveStateSyncer)
        store.deviceState.cameraStatus.collect(cameraOpenedCollector)
    }

    suspend fun collectSeatList(store: LiveSeatStore) {
        val seatStateCollector = SeatStateCollector(this@LiveStateSyncer)
        store.liveSeatState.seatList.collect(seatStateCollector)
    }
}
