/*
 * Parcelable group member record whose mute status is checked against the IM SDK's server clock
 * instead of the device clock.
 */
package io.trtc.tuikit.atomicxcore.api.group

import android.os.Parcelable
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupMember(
    var userID: String,                                  // 用户 id
    var nickname: String? = null,                        // 用户昵称
    var remark: String? = null,                          // 用户好友备注
    var nameCard: String? = null,                        // 用户的群昵称
    var avatarURL: String? = null,                       // 用户群头像
    var role: GroupMemberRole = GroupMemberRole.MEMBER,  // 用户角色，owner / admin / member
    var muteUntil: Long = 0                              // 绝对禁言时间戳，当前时间超过禁言时间，则未处于禁言，否则处于禁言中
) : Parcelable {

    /**
     * A muteUntil of 0 means not muted; otherwise the member is muted only while muteUntil is
     * later than server time, e.g. muteUntil 1000 with server time 900 gives true, while 1000
     * gives false.
     */
    fun isMuted(): Boolean {
        if (muteUntil == 0L) {
            return false
        }
        val serverTime = V2TIMManager.getInstance().serverTime
        return muteUntil > serverTime
    }

    override fun toString(): String {
        return "GroupMember(userID=$userID, nickname=$nickname, remark=$remark, nameCard=$nameCard, avatarURL=$avatarURL, " +
                "role=$role, muteUntil=$muteUntil)"
    }
}
