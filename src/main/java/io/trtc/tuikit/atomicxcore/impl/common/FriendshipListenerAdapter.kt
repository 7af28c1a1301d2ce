package io.trtc.tuikit.atomicxcore.impl.common

import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import java.lang.ref.WeakReference

/**
 * Registered with the SDK in place of a store's listener, which it holds weakly: once the store is
 * gone, events stop here instead of keeping the store alive.
 */
internal class FriendshipListenerAdapter(listener: V2TIMFriendshipListener) : V2TIMFriendshipListener() {
    private val ref = WeakReference(listener)

    override fun onFriendApplicationListAdded(applicationList: List<V2TIMFriendApplication>) { ref.get()?.onFriendApplicationListAdded(applicationList) }
    override fun onFriendApplicationListDeleted(userIDList: List<String>) { ref.get()?.onFriendApplicationListDeleted(userIDList) }
    override fun onFriendApplicationListRead() { ref.get()?.onFriendApplicationListRead() }
    override fun onFriendListAdded(users: List<V2TIMFriendInfo>) { ref.get()?.onFriendListAdded(users) }
    override fun onFriendListDeleted(userList: List<String>) { ref.get()?.onFriendListDeleted(userList) }
    override fun onBlackListAdd(infoList: List<V2TIMFriendInfo>) { ref.get()?.onBlackListAdd(infoList) }
    override fun onBlackListDeleted(userList: List<String>) { ref.get()?.onBlackListDeleted(userList) }
    override fun onFriendInfoChanged(infoList: List<V2TIMFriendInfo>) { ref.get()?.onFriendInfoChanged(infoList) }
}
