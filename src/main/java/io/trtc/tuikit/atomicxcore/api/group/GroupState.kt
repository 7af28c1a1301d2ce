package io.trtc.tuikit.atomicxcore.api.group

import com.tencent.imsdk.v2.V2TIMGroupInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * joinedGroupList holds the SDK's own V2TIMGroupInfo objects, not a wrapper type like GroupMember.
 */
data class GroupState(
    val joinedGroupList: StateFlow<List<V2TIMGroupInfo>>,                            // 用户已加入的群列表
    val groupApplicationList: StateFlow<List<io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo>>,       // 加群或邀请进群的处理通知列表
    val groupApplicationUnreadCount: StateFlow<Int>            // 加群或邀请进群未读消息
) {
    override fun toString(): String {
        return "GroupState(joinedGroupList=$joinedGroupList, groupApplicationList=$groupApplicationList, groupApplicationUnreadCount=$groupApplicationUnreadCount)"
    }
}
