/*
 * Declares the contact-store contract: a ContactState of StateFlows for friends, blacklist, friend
 * applications and their unread count, plus asynchronous operations that fetch or change contacts
 * and applications. Every operation except fetchUserInfo takes an optional CompletionHandler that
 * defaults to null, so callers may ignore the outcome. fetchUserInfo instead requires a
 * UserInfoCompletionHandler, because that is where its results are returned. Callers obtain an
 * instance from create, observe contactState and invoke the operations.
 */
package io.trtc.tuikit.atomicxcore.api.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.contact.ContactStoreImpl

/**
 * 通讯录 Store
 */
abstract class ContactStore {

    /** 通讯录状态 */
    abstract val contactState: ContactState

    /** 刷新好友列表 */
    abstract fun fetchFriendList(completion: CompletionHandler? = null)

    /** 刷新黑名单列表 */
    abstract fun fetchBlackList(completion: CompletionHandler? = null)

    /** 拉取好友申请列表 */
    abstract fun fetchFriendApplicationList(completion: CompletionHandler? = null)

    /** 添加好友 */
    abstract fun addFriend(
        userID: String,
        remark: String?,
        addWording: String?,
        completion: CompletionHandler? = null
    )

    /** 删除好友 */
    abstract fun deleteFriend(userID: String, completion: CompletionHandler? = null)

    /** 同意好友申请 */
    abstract fun acceptFriendApplication(
        info: FriendApplicationInfo,
        completion: CompletionHandler? = null
    )

    /** 拒绝好友申请 */
    abstract fun refuseFriendApplication(
        info: FriendApplicationInfo,
        completion: CompletionHandler? = null
    )

    /** 将 userID 加入黑名单 */
    abstract fun addToBlacklist(userID: String, completion: CompletionHandler? = null)

    /** 将 userID 从黑名单移除 */
    abstract fun removeFromBlacklist(userID: String, completion: CompletionHandler? = null)

    /** 批量拉取用户资料，结果通过 completion 返回 */
    abstract fun fetchUserInfo(userIDList: List<String>, completion: UserInfoCompletionHandler)

    /** 清零好友申请未读数 */
    abstract fun clearFriendApplicationUnreadCount(completion: CompletionHandler? = null)

    /** 设置指定联系人备注 */
    abstract fun setUserRemark(
        userID: String,
        remark: String,
        completion: CompletionHandler? = null
    )

    /** 设置指定联系人消息接收选项 */
    abstract fun setReceiveMessageOpt(
        userID: String,
        opt: ReceiveMessageOpt,
        completion: CompletionHandler? = null
    )

    companion object {
        /** 创建 ContactStore 实例 */
        @JvmStatic
        fun create(): ContactStore = ContactStoreImpl()
    }
}
