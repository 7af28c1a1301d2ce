/*
 * Turns room engine observer callbacks into changes on a shared RoomParticipantStoreImpl and into
 * listener notifications sent through its listenerHolder. Some callbacks only notify, some only
 * update the store's flows or maps, and some do both. Where a callback does both, the store is
 * updated before the notification fires, so listeners reading the store see the new state. The one
 * exception is kick-out, which notifies first and then releases the room in RoomCallCache.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.device.NetworkInfo
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.api.room.ParticipantRole
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomUser
import kotlinx.coroutines.flow.update

/**
 * Keeps no state of its own; every callback reads or writes the injected store, so all adapter
 * behaviour follows from that store's contents.
 */
internal class RoomObserverAdapter(private val store: RoomParticipantStoreImpl) : TUIRoomObserver() {

    /**
     * The store is handed to the notifier together with the flag, so the notifier can consult
     * store state when it runs.
     */
    override fun onAllUserCameraDisableChanged(roomId: String, disable: Boolean) {
        store.listenerHolder.notify(
            CameraAllDisabledNotifier(disable, store)
        )
    }

    override fun onAllUserMicrophoneDisableChanged(roomId: String, disable: Boolean) {
        store.listenerHolder.notify(
            MicrophoneAllDisabledNotifier(disable, store)
        )
    }

    override fun onKickedOutOfRoom(
        roomId: String,
        reason: TUIRoomDefine.KickedOutOfRoomReason,
        message: String
    ) {
        store.listenerHolder.notify(
            KickedFromRoomNotifier(reason, message)
        )
        // Runs after the kick notification, so listeners are invoked before
        // RoomCallCache.releaseRoom is called for this roomId.
        RoomCallCache.shared.releaseRoom(roomId)
    }

    override fun onRemoteUserEnterRoom(roomId: String, userInfo: TUIRoomDefine.UserInfo) {
        // The joining user is stored with IN_ROOM status before ParticipantJoinedNotifier fires.
        store.upsertParticipant(userInfo.toRoomParticipant(RoomParticipantStatus.IN_ROOM))
        store.listenerHolder.notify(ParticipantJoinedNotifier(userInfo))
    }

    override fun onRemoteUserLeaveRoom(roomId: String, userInfo: TUIRoomDefine.UserInfo) {
        val userId = userInfo.userId
        // Removes the user from every participant view: the fetched map, the participant list flow
        // and the camera list flow. filter drops every entry with this userID, duplicates
        // included, and an unknown userId leaves the lists unchanged.
        store.fetchedParticipants.remove(userId)
        store.participantListFlow.update { it.filter { p -> p.userID != userId } }
        store.cameraParticipantsFlow.update { it.filter { p -> p.userID != userId } }
        // Only the first active speaker is checked. If the leaving user is first, the whole list
        // is cleared. Otherwise the list stays as it is, even if the user appears later in it.
        val activeSpeaker = store.activeSpeakerFlow.value.firstOrNull()
        if (activeSpeaker != null && activeSpeaker.userID == userId) {
            store.activeSpeakerFlow.value = emptyList()
        }
        store.listenerHolder.notify(ParticipantLeftNotifier(userInfo))
    }

    override fun onRequestCancelled(request: TUIRoomDefine.Request, operateUser: TUIRoomDefine.UserInfo) {
        // Applications (REQUEST_TO_OPEN_*) are dropped with removeApplication, and invitations
        // (REQUEST_REMOTE_USER_TO_OPEN_*) with removeRequest. Both are keyed by request.fromUser.
        // Any other action returns without touching the store or notifying.
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_CAMERA -> {
                store.deviceRequestStore.removeApplication(DeviceType.CAMERA, userID = request.fromUser.userId)
                store.listenerHolder.notify(
                    DeviceRequestCancelledNotifier(request)
                )
            }

            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_MICROPHONE -> {
                store.deviceRequestStore.removeApplication(DeviceType.MICROPHONE, userID = request.fromUser.userId)
                store.listenerHolder.notify(
                    DeviceRequestCancelledNotifier2(request)
                )
            }

            TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_TO_OPEN_CAMERA -> {
                store.deviceRequestStore.removeRequest(request.fromUser.userId, DeviceType.CAMERA)
                store.listenerHolder.notify(
                    DeviceInvitationCancelledNotifier(request)
                )
            }

            TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_TO_OPEN_MICROPHONE -> {
                store.deviceRequestStore.removeRequest(request.fromUser.userId, DeviceType.MICROPHONE)
                store.listenerHolder.notify(
                    DeviceInvitationCancelledNotifier2(request)
                )
            }

            else -> return
        }
    }

    override fun onRequestProcessed(request: TUIRoomDefine.Request, operateUser: TUIRoomDefine.UserInfo) {
        // Only camera and microphone applications are handled here. Processed invitations and
        // other actions are ignored. operateUser is forwarded so listeners know who handled the
        // request.
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_CAMERA -> {
                store.deviceRequestStore.removeApplication(DeviceType.CAMERA, request.fromUser.userId)
                store.listenerHolder.notify(
                    DeviceRequestProcessedNotifier(request, operateUser)
                )
            }

            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_MICROPHONE -> {
                store.deviceRequestStore.removeApplication(DeviceType.MICROPHONE, request.fromUser.userId)
                store.listenerHolder.notify(
                    DeviceRequestProcessedNotifier2(request, operateUser)
                )
            }

            else -> return
        }
    }

    override fun onRequestReceived(request: TUIRoomDefine.Request) {
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_CAMERA -> {
                store.deviceRequestStore.addApplication(DeviceType.CAMERA, request)
                store.listenerHolder.notify(DeviceRequestReceivedNotifier(request))
            }

            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_MICROPHONE -> {
                store.deviceRequestStore.addApplication(DeviceType.MICROPHONE, request)
                store.listenerHolder.notify(DeviceRequestReceivedNotifier2(request))
            }

            TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_TO_OPEN_CAMERA -> {
                // Record the pending camera invitation for the requesting user
                val deviceRequestStore = store.deviceRequestStore
                val userId = request.fromUser.userId
                // Example: if user "u1" already holds a MICROPHONE invitation, copying the map and
                // setting CAMERA leaves both entries. A user with no entry starts from an empty
                // map. A new UserDeviceRequests then replaces the stored one instead of mutating
                // its map in place.
                val current = deviceRequestStore.requestsByUser[userId] ?: UserDeviceRequests(userId, emptyMap())
                val deviceRequests = current.deviceRequests.toMutableMap()
                deviceRequests[DeviceType.CAMERA] = request
                deviceRequestStore.requestsByUser[userId] = UserDeviceRequests(current.userId, deviceRequests)
                store.listenerHolder.notify(DeviceInvitationReceivedNotifier(request))
            }

            TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_TO_OPEN_MICROPHONE -> {
                // Record the pending microphone invitation for the requesting user
                val deviceRequestStore = store.deviceRequestStore
                val userId = request.fromUser.userId
                // Uses the same copy-then-replace as the camera branch, so an existing camera
                // invitation for this user is kept when the microphone entry is added or
                // overwritten.
                val current = deviceRequestStore.requestsByUser[userId] ?: UserDeviceRequests(userId, emptyMap())
                val deviceRequests = current.deviceRequests.toMutableMap()
                deviceRequests[DeviceType.MICROPHONE] = request
                deviceRequestStore.requestsByUser[userId] = UserDeviceRequests(current.userId, deviceRequests)
                store.listenerHolder.notify(DeviceInvitationReceivedNotifier2(request))
            }

            // The close and remote-device requests only notify; nothing is recorded in the device
            // request store for them.
            TUIRoomDefine.RequestAction.REQUEST_TO_CLOSE_MICROPHONE -> {
                store.listenerHolder.notify(MicrophoneClosedNotifier(request))
            }

            TUIRoomDefine.RequestAction.REQUEST_TO_CLOSE_CAMERA -> {
                store.listenerHolder.notify(CameraClosedNotifier(request))
            }

            TUIRoomDefine.RequestAction.REQUEST_TO_CLOSE_REMOTE_DEVICE -> {
                store.listenerHolder.notify(ParticipantDeviceClosedNotifier(request))
            }

            else -> return
        }
    }

    /**
     * The screen-share disable flag is delivered through AllDevicesDisabledNotifier, which also
     * receives the store.
     */
    override fun onScreenShareForAllUserDisableChanged(roomId: String, disable: Boolean) {
        store.listenerHolder.notify(
            AllDevicesDisabledNotifier(disable, store)
        )
    }

    override fun onSendMessageForAllUserDisableChanged(roomId: String, disable: Boolean) {
        store.listenerHolder.notify(
            AllMessagesDisabledNotifier(disable, store)
        )
    }

    /**
     * A per-user message ban is passed on with the store, the affected userId and the flag; no
     * store field is changed here.
     */
    override fun onSendMessageForUserDisableChanged(roomId: String, userId: String, disable: Boolean) {
        store.listenerHolder.notify(
            UserMessageDisabledNotifier(store, userId, disable)
        )
    }

    override fun onUserAudioStateChanged(
        userId: String,
        state: Boolean,
        reason: TUIRoomDefine.ChangeReason
    ) {
        // The audio on/off state goes to the AUDIO stream type. The change reason is not used.
        store.updateDeviceStatus(userId, MediaStreamType.AUDIO, state)
    }

    override fun onUserInfoChanged(
        userInfo: TUIRoomDefine.UserInfo,
        modifyFlag: MutableList<TUIRoomDefine.UserInfoModifyFlag>
    ) {
        // The role and name-card flags are checked independently, so a single callback carrying
        // both flags applies both updates.
        if (modifyFlag.contains(TUIRoomDefine.UserInfoModifyFlag.USER_ROLE)) {
            val userId = userInfo.userId
            val newRole = userInfo.userRole.toParticipantRole()
            // Only participants already in fetchedParticipants are updated. A role change for an
            // unknown user is dropped, and no admin notification fires.
            val existing = store.fetchedParticipants[userId]
            if (existing != null) {
                val updated = existing.copy(role = newRole)
                store.upsertParticipant(updated)

                val remoteUser = RoomUser(updated.userID, updated.userName, updated.avatarURL)
                // Notify when a user became admin, or lost the admin role
                when (updated.role) {
                    ParticipantRole.ADMIN -> {
                        store.listenerHolder.notify(RoomAdminSetNotifier(remoteUser))
                    }

                    // A demotion is reported only if the previous role was ADMIN. ADMIN to
                    // GENERAL_USER fires the revoked notifier, while GENERAL_USER to GENERAL_USER
                    // fires nothing. An ADMIN to ADMIN update still fires RoomAdminSetNotifier
                    // again.
                    ParticipantRole.GENERAL_USER -> {
                        if (existing.role == ParticipantRole.ADMIN) {
                            store.listenerHolder.notify(RoomAdminRevokedNotifier(remoteUser))
                        }
                    }

                    else -> {}
                }
            }
        }
        if (modifyFlag.contains(TUIRoomDefine.UserInfoModifyFlag.NAME_CARD)) {
            val userId = userInfo.userId
            val newName = userInfo.nameCard
            // A name-card change for a user not in fetchedParticipants is ignored.
            val existing = store.fetchedParticipants[userId]
            if (existing != null) {
                val updated = existing.copy(nameCard = newName)
                store.upsertParticipant(updated)
            }
        }
    }

    override fun onUserNetworkQualityChanged(networkMap: MutableMap<String, TUICommonDefine.NetworkInfo>) {
        // The whole map is replaced, not merged, so users missing from networkMap drop out of
        // networkInfoMapFlow. Keys stay as the engine's keys, and a null userId inside an entry
        // becomes an empty string.
        store.networkInfoMapFlow.update {
            networkMap.mapValues { entry ->
                val networkInfo = entry.value
                NetworkInfo(
                    networkInfo.userId ?: "",
                    when (networkInfo.quality) {
                        TUICommonDefine.NetworkQuality.UNKNOWN -> NetworkQuality.UNKNOWN
                        TUICommonDefine.NetworkQuality.EXCELLENT -> NetworkQuality.EXCELLENT
                        TUICommonDefine.NetworkQuality.GOOD -> NetworkQuality.GOOD
                        TUICommonDefine.NetworkQuality.POOR -> NetworkQuality.POOR
                        TUICommonDefine.NetworkQuality.BAD -> NetworkQuality.BAD
                        TUICommonDefine.NetworkQuality.VERY_BAD -> NetworkQuality.VERY_BAD
                        TUICommonDefine.NetworkQuality.DOWN -> NetworkQuality.DOWN
                    },
                    networkInfo.upLoss,
                    networkInfo.downLoss,
                    networkInfo.delay
                )
            }.toMutableMap()
        }
    }

    override fun onUserVideoStateChanged(
        userId: String,
        streamType: TUIRoomDefine.VideoStreamType,
        isVisible: Boolean,
        reason: TUIRoomDefine.ChangeReason
    ) {
        // Camera streams update VIDEO and screen streams update SCREEN, with isVisible used as the
        // on/off state. Any other stream type is ignored.
        when (streamType) {
            TUIRoomDefine.VideoStreamType.CAMERA_STREAM -> {
                store.updateDeviceStatus(
                    userId,
                    MediaStreamType.VIDEO,
                    isVisible
                )
            }

            TUIRoomDefine.VideoStreamType.SCREEN_STREAM -> {
                store.updateDeviceStatus(
                    userId,
                    MediaStreamType.SCREEN,
                    isVisible
                )
            }

            else -> return
        }
    }

    override fun onUserVoiceVolumeChanged(volumeMap: MutableMap<String, Int>) {
        // The volume map is replaced by a new copy of the callback's map. Users absent from this
        // callback lose their volume entry, and later changes to volumeMap by the caller do not
        // reach the flow.
        store.audioVolumeMapFlow.update {
            volumeMap.toMutableMap()
        }
    }
}
