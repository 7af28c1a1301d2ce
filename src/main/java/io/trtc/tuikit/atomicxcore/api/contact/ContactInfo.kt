package io.trtc.tuikit.atomicxcore.api.contact

import android.os.Parcel
import android.os.Parcelable
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.parcelize.Parcelize

/**
 * 联系人信息
 *
 * @property userID 用户 ID
 * @property avatarURL 头像 URL
 * @property nickname 昵称
 * @property remark 备注
 * @property signature 个性签名
 * @property isFriend 是否已是好友
 * @property isInBlacklist 是否在黑名单
 * @property receiveMessageOpt 消息接收选项（默认 RECEIVE）
 * @property onlineStatus 在线状态（默认 UNKNOWN）
 */
@Parcelize
data class ContactInfo(
    var userID: String,
    var avatarURL: String? = null,
    var nickname: String? = null,
    var remark: String? = null,
    var signature: String? = null,
    var isFriend: Boolean? = null,
    var isInBlacklist: Boolean? = null,
    var receiveMessageOpt: ReceiveMessageOpt = ReceiveMessageOpt.RECEIVE,
    var onlineStatus: ContactOnlineStatus = ContactOnlineStatus.UNKNOWN
) : Parcelable
