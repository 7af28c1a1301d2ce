package io.trtc.tuikit.atomicxcore.impl.common

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import java.lang.ref.WeakReference

/**
 * Registered with the SDK in place of a store's listener, which it holds weakly: once the store is
 * gone, events stop here instead of keeping the store alive.
 */
internal class GroupListenerAdapter(listener: V2TIMGroupListener) : V2TIMGroupListener() {
    private val ref = WeakReference(listener)

    override fun onMemberEnter(groupID: String, memberList: List<V2TIMGroupMemberInfo>) { ref.get()?.onMemberEnter(groupID, memberList) }
    override fun onMemberLeave(groupID: String, member: V2TIMGroupMemberInfo) { ref.get()?.onMemberLeave(groupID, member) }
    override fun onMemberInvited(groupID: String, opUser: V2TIMGroupMemberInfo?, memberList: List<V2TIMGroupMemberInfo>) { ref.get()?.onMemberInvited(groupID, opUser, memberList) }
    override fun onMemberKicked(groupID: String, opUser: V2TIMGroupMemberInfo?, memberList: List<V2TIMGroupMemberInfo>) { ref.get()?.onMemberKicked(groupID, opUser, memberList) }
    override fun onMemberInfoChanged(groupID: String, changeInfoList: List<V2TIMGroupMemberChangeInfo>) { ref.get()?.onMemberInfoChanged(groupID, changeInfoList) }
    override fun onGroupDismissed(groupID: String, opUser: V2TIMGroupMemberInfo?) { ref.get()?.onGroupDismissed(groupID, opUser) }
    override fun onGroupInfoChanged(groupID: String, changeInfos: List<V2TIMGroupChangeInfo>) { ref.get()?.onGroupInfoChanged(groupID, changeInfos) }
    override fun onGroupAttributeChanged(groupID: String, groupAttributeMap: Map<String, String>) { ref.get()?.onGroupAttributeChanged(groupID, groupAttributeMap) }
    override fun onReceiveJoinApplication(groupID: String, member: V2TIMGroupMemberInfo, opReason: String?) { ref.get()?.onReceiveJoinApplication(groupID, member, opReason) }
    override fun onGrantAdministrator(groupID: String, opUser: V2TIMGroupMemberInfo?, memberList: List<V2TIMGroupMemberInfo>) { ref.get()?.onGrantAdministrator(groupID, opUser, memberList) }
    override fun onRevokeAdministrator(groupID: String, opUser: V2TIMGroupMemberInfo?, memberList: List<V2TIMGroupMemberInfo>) { ref.get()?.onRevokeAdministrator(groupID, opUser, memberList) }
}
