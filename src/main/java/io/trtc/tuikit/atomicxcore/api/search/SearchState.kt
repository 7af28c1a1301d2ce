package io.trtc.tuikit.atomicxcore.api.search

import kotlinx.coroutines.flow.StateFlow

/**
 * 搜索状态数据类
 * 包含用户/好友/群列表/群成员/消息
 */
data class SearchState(
    val userList: StateFlow<List<LoginUserInfo>>,
    val userTotalCount: StateFlow<Int>,
    val hasMoreUserList: StateFlow<Boolean>,

    val friendList: StateFlow<List<FriendSearchInfo>>,
    val friendTotalCount: StateFlow<Int>,
    val hasMoreFriendList: StateFlow<Boolean>,

    val groupList: StateFlow<List<GroupSearchInfo>>,
    val groupTotalCount: StateFlow<Int>,
    val hasMoreGroupList: StateFlow<Boolean>,

    val groupMemberList: StateFlow<List<GroupMemberInfo>>,
    val groupMemberTotalCount: StateFlow<Int>,
    val hasMoreGroupMemberList: StateFlow<Boolean>,

    val messageResults: StateFlow<List<MessageSearchResultItem>>,
    val messageResultTotalCount: StateFlow<Int>,
    val hasMoreMessageResults: StateFlow<Boolean>,
)
