package io.trtc.tuikit.atomicxcore.api.contact

import kotlinx.coroutines.flow.StateFlow

/**
 * 通讯录状态
 *
 * @property friendList 好友列表
 * @property blackList 黑名单列表
 * @property friendApplicationList 好友申请列表
 * @property friendApplicationUnreadCount 好友申请未读数
 */
data class ContactState(
    val friendList: StateFlow<List<ContactInfo>>,
    val blackList: StateFlow<List<ContactInfo>>,
    val friendApplicationList: StateFlow<List<FriendApplicationInfo>>,
    val friendApplicationUnreadCount: StateFlow<Int>
)
