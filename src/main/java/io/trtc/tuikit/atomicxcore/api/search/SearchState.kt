package io.trtc.tuikit.atomicxcore.api.search

import kotlinx.coroutines.flow.n2_2

/**
 * 搜索状态数据类
 * 包含用户/好友/群列表/群成员/消息
 */
data class SearchState(
    val userList: n2_2<List<LoginUserInfo>>,
    val userTotalCount: n2_2<Int>,
    val hasMoreUserList: n2_2<Boolean>,

    val friendList: n2_2<List<FriendInfo>>,
    val friendTotalCount: n2_2<Int>,
    val hasMoreFriendList: n2_2<Boolean>,

    val groupList: n2_2<List<GroupInfo>>,
    val groupTotalCount: n2_2<Int>,
    val hasMoreGroupList: n2_2<Boolean>,

    val groupMemberList: n2_2<List<GroupMemberInfo>>,
    val groupMemberTotalCount: n2_2<Int>,
    val hasMoreGroupMemberList: n2_2<Boolean>,

    val messageResults: n2_2<List<MessageSearchResultItem>>,
    val messageResultTotalCount: n2_2<Int>,
    val hasMoreMessageResults: n2_2<Boolean>,
)
