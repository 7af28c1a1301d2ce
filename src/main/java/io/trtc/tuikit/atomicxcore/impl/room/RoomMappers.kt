/*
 * Converts between the room engine's types and the API models. Engine users become participants or
 * plain users, requests become device request info, and conference or room info becomes RoomInfo.
 * Schedule options become an engine conference, and invitations become calls. Status enums are
 * folded along the way, and several keep an else branch that sends every unlisted engine value to
 * one fallback. The functions hold no state and build on one another: toRoomInfo uses
 * toBasicRoomInfo, and the participant mappers use toParticipantRole and toDeviceStatus.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.room.DeviceRequestInfo
import io.trtc.tuikit.atomicxcore.api.room.ParticipantRole
import io.trtc.tuikit.atomicxcore.api.room.RoomCall
import io.trtc.tuikit.atomicxcore.api.room.RoomCallStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomUser
import io.trtc.tuikit.atomicxcore.api.room.ScheduleRoomOptions

/**
 * The caller supplies the room status. Each stream flag becomes ON or OFF, and a null
 * roomCustomInfo becomes an empty mutable map, so metaData is never null.
 */
fun TUIRoomDefine.UserInfo.toRoomParticipant(roomStatus: RoomParticipantStatus) = RoomParticipant(
    userID = userId,
    userName = userName,
    avatarURL = avatarUrl,
    nameCard = nameCard,
    role = userRole.toParticipantRole(),
    roomStatus = roomStatus,
    microphoneStatus = hasAudioStream.toDeviceStatus(),
    cameraStatus = hasVideoStream.toDeviceStatus(),
    screenShareStatus = hasScreenStream.toDeviceStatus(),
    isMessageDisabled = isMessageDisabled,
    metaData = roomCustomInfo ?: mutableMapOf(),
)

/**
 * Matches toRoomParticipant field for field, except that the room status comes from the
 * invitation.
 */
fun TUIRoomDefine.UserInfo.toRoomParticipantFromInvitation(
    invitationStatus: TUIConferenceInvitationManager.InvitationStatus,
) = RoomParticipant(
    userID = userId,
    userName = userName,
    avatarURL = avatarUrl,
    nameCard = nameCard,
    role = userRole.toParticipantRole(),
    roomStatus = when (invitationStatus) {
        // PENDING means the user is still being called. Any status not listed falls through to
        // IN_ROOM.
        TUIConferenceInvitationManager.InvitationStatus.PENDING  -> RoomParticipantStatus.IN_CALLING
        TUIConferenceInvitationManager.InvitationStatus.TIMEOUT  -> RoomParticipantStatus.CALL_TIMEOUT
        TUIConferenceInvitationManager.InvitationStatus.REJECTED -> RoomParticipantStatus.CALL_REJECTED
        else                                                      -> RoomParticipantStatus.IN_ROOM
    },
    microphoneStatus = hasAudioStream.toDeviceStatus(),
    cameraStatus = hasVideoStream.toDeviceStatus(),
    screenShareStatus = hasScreenStream.toDeviceStatus(),
    isMessageDisabled = isMessageDisabled,
    metaData = roomCustomInfo ?: mutableMapOf(),
)

/**
 * Name card, role and stream state are dropped, so receivers of this RoomUser cannot see them.
 */
fun TUIRoomDefine.UserInfo.toRoomUser() = RoomUser().also { user ->
    user.userID = userId
    user.userName = userName
    user.avatarURL = avatarUrl
}

fun TUIRoomDefine.Request.toDeviceRequestInfo() = DeviceRequestInfo(
    timestamp = timestamp,
    senderUserID = fromUser.userId,
    senderUserName = fromUser.userName,
    senderNameCard = fromUser.nameCard,
    senderAvatarURL = fromUser.avatarUrl,
    content = content,
    device = when (requestAction) {
        // Open and close actions for one device map to the same type; for example,
        // REQUEST_TO_CLOSE_CAMERA gives CAMERA. Any action not listed falls back to MICROPHONE.
        TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_CAMERA,
        TUIRoomDefine.RequestAction.REQUEST_TO_CLOSE_CAMERA     -> DeviceType.CAMERA
        TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_MICROPHONE,
        TUIRoomDefine.RequestAction.REQUEST_TO_CLOSE_MICROPHONE -> DeviceType.MICROPHONE
        TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_SCREEN_SHARING -> DeviceType.SCREEN_SHARE
        else -> DeviceType.MICROPHONE
    },
)

/**
 * No else branch, so each engine role needs an arm. MANAGER becomes ADMIN.
 */
fun TUIRoomDefine.Role.toParticipantRole() = when (this) {
    TUIRoomDefine.Role.ROOM_OWNER   -> ParticipantRole.OWNER
    TUIRoomDefine.Role.MANAGER      -> ParticipantRole.ADMIN
    TUIRoomDefine.Role.GENERAL_USER -> ParticipantRole.GENERAL_USER
}

fun Boolean.toDeviceStatus() = if (this) DeviceStatus.ON else DeviceStatus.OFF

/**
 * Maps the opposite way, from API device to engine device.
 */
internal fun DeviceType.toMediaDevice() = when (this) {
    DeviceType.MICROPHONE   -> TUIRoomDefine.MediaDevice.MICROPHONE
    DeviceType.CAMERA       -> TUIRoomDefine.MediaDevice.CAMERA
    DeviceType.SCREEN_SHARE -> TUIRoomDefine.MediaDevice.SCREEN_SHARING
}

/**
 * Only RUNNING counts as running; every other conference status is shown as SCHEDULED.
 */
fun TUIConferenceListManager.ConferenceInfo.toRoomInfo() = run {
    val status = when (this.status) {
        TUIConferenceListManager.ConferenceStatus.RUNNING -> RoomStatus.RUNNING
        else -> RoomStatus.SCHEDULED
    }
    // Builds the shared room fields first, then copy() adds the three schedule fields that plain
    // room info lacks.
    basicRoomInfo.toBasicRoomInfo(status).copy(
        scheduledStartTime = scheduleStartTime,
        scheduledEndTime = scheduleEndTime,
        startReminderInSeconds = reminderSecondsBeforeStart,
    )
}

/**
 * The owner's ID, name and avatar are packed into one RoomUser. The status comes from the caller,
 * so a live room and a scheduled one can share this mapping.
 */
fun TUIRoomDefine.RoomInfo.toBasicRoomInfo(roomStatus: RoomStatus) = RoomInfo(
    roomID = roomId,
    roomName = name,
    roomOwner = RoomUser(ownerId, ownerName, ownerAvatarUrl),
    participantCount = memberCount,
    createTime = createTime,
    roomStatus = roomStatus,
    password = password,
    isAllMicrophoneDisabled = isMicrophoneDisableForAllUser,
    isAllCameraDisabled = isCameraDisableForAllUser,
    isAllScreenShareDisabled = isScreenShareDisableForAllUser,
    isAllMessageDisabled = isMessageDisableForAllUser,
)

/**
 * Copies the room settings from the options into a new engine RoomInfo, then attaches it as
 * basicRoomInfo with the schedule times, reminder and attendees. Room fields not set here stay at
 * whatever the engine constructor gives.
 */
fun toConferenceInfo(roomID: String, options: ScheduleRoomOptions) =
    TUIConferenceListManager.ConferenceInfo().also { conf ->
        val roomInfo = TUIRoomDefine.RoomInfo().also { info ->
            info.roomId = roomID
            info.name = options.roomName
            info.password = options.password
            info.isMicrophoneDisableForAllUser = options.isAllMicrophoneDisabled
            info.isCameraDisableForAllUser = options.isAllCameraDisabled
            info.isScreenShareDisableForAllUser = options.isAllScreenShareDisabled
            info.isMessageDisableForAllUser = options.isAllMessageDisabled
        }
        conf.basicRoomInfo = roomInfo
        conf.scheduleStartTime = options.scheduleStartTime
        conf.scheduleEndTime = options.scheduleEndTime
        conf.reminderSecondsBeforeStart = options.reminderSecondsBeforeStart
        conf.scheduleAttendees = options.scheduleAttendees
    }

/**
 * The status folding differs from toRoomParticipantFromInvitation: here an unlisted invitation
 * status becomes NONE, not IN_ROOM.
 */
internal fun TUIConferenceInvitationManager.Invitation.toRoomCall() = RoomCall(
    caller = inviter.toRoomUser(),
    callee = invitee.toRoomUser(),
    status = when (status) {
        TUIConferenceInvitationManager.InvitationStatus.PENDING  -> RoomCallStatus.CALLING
        TUIConferenceInvitationManager.InvitationStatus.TIMEOUT  -> RoomCallStatus.TIMEOUT
        TUIConferenceInvitationManager.InvitationStatus.REJECTED -> RoomCallStatus.REJECTED
        else -> RoomCallStatus.NONE
    },
)
