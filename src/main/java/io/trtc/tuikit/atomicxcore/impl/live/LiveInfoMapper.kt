/*
 * Converts live-room descriptions between the engine's TUILiveListManager.LiveInfo and the kit's
 * LiveInfo, translating the seat mode and the seat-layout template ID in both directions. Inbound
 * conversion turns nulls into empty strings or lists. Outbound conversion also builds a nested
 * RoomInfo that repeats the owner, name, seat and message settings. seatCountOf and
 * isAudioTemplate classify layouts, and the outbound seat count comes from the template, not from
 * any stored count.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.TakeSeatMode

/**
 * Nullable engine strings default to empty strings and a null category list defaults to an empty
 * list, so those fields of the result are never null.
 */
internal fun TUILiveListManager.LiveInfo.toLiveInfo(): LiveInfo {
    val liveInfo = this
    val liveOwner = LiveUserInfo().apply {
        userID = liveInfo.ownerId ?: ""
        userName = liveInfo.ownerName ?: ""
        avatarURL = liveInfo.ownerAvatarUrl ?: ""
    }
    // Arguments are positional and follow LiveInfo's constructor order; the literal true and the
    // empty map at the end fill the last two parameters with fixed values.
    return LiveInfo(
        liveInfo.roomId ?: "",
        liveInfo.name ?: "",
        liveInfo.notice ?: "",
        liveInfo.isMessageDisableForAllUser,
        liveInfo.isPublicVisible,
        liveInfo.isSeatEnabled,
        liveInfo.keepOwnerOnSeat,
        liveInfo.maxSeatCount,
        when (liveInfo.seatMode) {
            TUIRoomDefine.SeatMode.FREE_TO_TAKE -> TakeSeatMode.FREE
            TUIRoomDefine.SeatMode.APPLY_TO_TAKE -> TakeSeatMode.APPLY
        },
        when (liveInfo.seatLayoutTemplateId) {
            // Known template IDs map to fixed layouts, and audio layouts take their seat count
            // from maxSeatCount: ID 70 with maxSeatCount 10 gives AudioSalon(10). An unrecognised
            // ID falls back to VideoDynamicGrid9Seats, but the raw ID is still passed unchanged in
            // the next argument.
            600 -> SeatLayoutTemplate.VideoDynamicGrid9Seats
            601 -> SeatLayoutTemplate.VideoDynamicFloat7Seats
            800 -> SeatLayoutTemplate.VideoFixedGrid9Seats
            801 -> SeatLayoutTemplate.VideoFixedFloat7Seats
            200 -> SeatLayoutTemplate.VideoLandscape4Seats
            70 -> SeatLayoutTemplate.AudioSalon(liveInfo.maxSeatCount)
            50 -> SeatLayoutTemplate.Karaoke(liveInfo.maxSeatCount)
            else -> SeatLayoutTemplate.VideoDynamicGrid9Seats
        },
        liveInfo.seatLayoutTemplateId,
        liveInfo.coverUrl ?: "",
        liveInfo.backgroundUrl ?: "",
        liveInfo.categoryList ?: emptyList(),
        liveInfo.activityStatus,
        liveOwner,
        liveInfo.createTime,
        liveInfo.viewCount,
        true,
        emptyMap()
    )
}

/**
 * True only for AudioSalon and Karaoke; every video layout returns false.
 */
internal fun SeatLayoutTemplate.isAudioTemplate(): Boolean {
    return this is SeatLayoutTemplate.AudioSalon || this is SeatLayoutTemplate.Karaoke
}

/**
 * Builds a new engine object from the LiveInfo fields. The template-to-ID table here mirrors the
 * ID-to-template table in toLiveInfo, so a change to one side needs the matching change on the
 * other.
 */
internal fun toTuiLiveInfo(liveInfo: LiveInfo): TUILiveListManager.LiveInfo {
    val tuiLiveInfo = TUILiveListManager.LiveInfo()
    tuiLiveInfo.roomId = liveInfo.liveID
    tuiLiveInfo.name = liveInfo.liveName
    tuiLiveInfo.notice = liveInfo.notice
    tuiLiveInfo.isMessageDisableForAllUser = liveInfo.isMessageDisable
    tuiLiveInfo.isPublicVisible = liveInfo.isPublicVisible
    // Set to true whatever the input says, both here and in the nested RoomInfo.
    tuiLiveInfo.isSeatEnabled = true
    tuiLiveInfo.keepOwnerOnSeat = liveInfo.keepOwnerOnSeat
    // seatCountOf yields 0 for every video template, so those layouts send maxSeatCount 0;
    // Karaoke(8) sends 8.
    tuiLiveInfo.maxSeatCount = liveInfo.seatTemplate.seatCountOf()
    tuiLiveInfo.seatMode = when (liveInfo.seatMode) {
        TakeSeatMode.FREE -> TUIRoomDefine.SeatMode.FREE_TO_TAKE
        TakeSeatMode.APPLY -> TUIRoomDefine.SeatMode.APPLY_TO_TAKE
    }
    tuiLiveInfo.seatLayoutTemplateId = when (liveInfo.seatTemplate) {
        is SeatLayoutTemplate.VideoDynamicGrid9Seats -> 600
        is SeatLayoutTemplate.VideoDynamicFloat7Seats -> 601
        is SeatLayoutTemplate.VideoFixedGrid9Seats -> 800
        is SeatLayoutTemplate.VideoFixedFloat7Seats -> 801
        is SeatLayoutTemplate.VideoLandscape4Seats -> 200
        is SeatLayoutTemplate.AudioSalon -> 70
        is SeatLayoutTemplate.Karaoke -> 50
    }
    tuiLiveInfo.coverUrl = liveInfo.coverURL
    tuiLiveInfo.backgroundUrl = liveInfo.backgroundURL
    tuiLiveInfo.categoryList = liveInfo.categoryList
    tuiLiveInfo.activityStatus = liveInfo.activityStatus
    tuiLiveInfo.ownerId = liveInfo.liveOwner.userID
    tuiLiveInfo.ownerName = liveInfo.liveOwner.userName
    tuiLiveInfo.ownerAvatarUrl = liveInfo.liveOwner.avatarURL
    tuiLiveInfo.createTime = liveInfo.createTime
    tuiLiveInfo.viewCount = liveInfo.totalViewerCount
    // The nested RoomInfo repeats the owner, name, message, seat and creation-time values, so a
    // field that changes above must also change here to keep the two copies consistent.
    tuiLiveInfo.roomInfo = TUIRoomDefine.RoomInfo().apply {
        roomId = liveInfo.liveID
        ownerId = liveInfo.liveOwner.userID
        ownerName = liveInfo.liveOwner.userName
        ownerAvatarUrl = liveInfo.liveOwner.avatarURL
        name = liveInfo.liveName
        isMessageDisableForAllUser = liveInfo.isMessageDisable
        isSeatEnabled = true
        keepOwnerOnSeat = liveInfo.keepOwnerOnSeat
        maxSeatCount = liveInfo.seatTemplate.seatCountOf()
        // Any mode other than FREE becomes APPLY_TO_TAKE, which matches the two-case mapping used
        // for the outer object.
        seatMode = if (liveInfo.seatMode == TakeSeatMode.FREE)
            TUIRoomDefine.SeatMode.FREE_TO_TAKE
        else
            TUIRoomDefine.SeatMode.APPLY_TO_TAKE
        createTime = liveInfo.createTime
    }
    return tuiLiveInfo
}

// Video layouts carry no explicit seat count; audio layouts keep their own.
internal fun SeatLayoutTemplate.seatCountOf(): Int = when (this) {
    is SeatLayoutTemplate.VideoDynamicGrid9Seats,
    is SeatLayoutTemplate.VideoDynamicFloat7Seats,
    is SeatLayoutTemplate.VideoFixedGrid9Seats,
    is SeatLayoutTemplate.VideoFixedFloat7Seats,
    is SeatLayoutTemplate.VideoLandscape4Seats -> 0
    is SeatLayoutTemplate.AudioSalon -> seatCount
    is SeatLayoutTemplate.Karaoke -> seatCount
}
