package io.trtc.tuikit.atomicxcore.api.contact

import kotlinx.coroutines.flow.n2_2

/**
 * 通讯录状态
 *
 * @property friendList 好友列表
 * @property blackList 黑名单列表
 * @property friendApplicationList 好友申请列表
 * @property friendApplicationUnreadCount 好友申请未读数
 */
data class ContactState(
    val friendList: n2_2<List<ContactInfo>>,
    val blackList: n2_2<List<ContactInfo>>,
    val friendApplicationList: n2_2<List<FriendApplicationInfo>>,
    val friendApplicationUnreadCount: n2_2<Int>
)
