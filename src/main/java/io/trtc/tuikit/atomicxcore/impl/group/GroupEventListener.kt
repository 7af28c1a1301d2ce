/*
 * Keeps the store's cached group list in step with group events pushed by the IM SDK. Most
 * handlers first look up the group in store.groupInfoFlow and ignore events for groups that are
 * not cached. Member enter, invite, kick and leave events change the member count locally by the
 * number of members involved. Info and administrator changes start a coroutine on store.scope that
 * refetches the whole group through refreshGroupInfo. Attribute changes are written straight into
 * the cached entry, and join applications trigger a refetch of the application list.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class GroupEventListener(
    private val store: GroupStoreImpl
) : V2TIMGroupListener() {

    /**
     * The count grows by the size of memberList, so three entering members add 3; an empty list
     * changes nothing.
     */
    override fun onMemberEnter(groupID: String, memberList: List<V2TIMGroupMemberInfo>) {
        val groupInfo = store.groupInfoFlow.value.find { it.groupID == groupID }
        if (groupInfo != null && memberList.isNotEmpty()) {
            store.adjustMemberCount(groupID = groupID, delta = memberList.size)
        }
    }

    override fun onMemberInvited(
        groupID: String,
        opUser: V2TIMGroupMemberInfo,
        memberList: List<V2TIMGroupMemberInfo>
    ) {
        val groupInfo = store.groupInfoFlow.value.find { it.groupID == groupID }
        if (groupInfo != null && memberList.isNotEmpty()) {
            store.adjustMemberCount(groupID = groupID, delta = memberList.size)
        }
    }

    /**
     * The count drops by the size of memberList, so two kicked members subtract 2; opUser may be
     * null and is not used.
     */
    override fun onMemberKicked(
        groupID: String,
        opUser: V2TIMGroupMemberInfo?,
        memberList: List<V2TIMGroupMemberInfo>
    ) {
        val groupInfo =
            store.groupInfoFlow.value.find { it.groupID == groupID }
        if (groupInfo != null && memberList.isNotEmpty()) {
            store.adjustMemberCount(groupID = groupID, delta = -memberList.size)
        }
    }

    /**
     * Only one member leaves per callback, so the count always drops by exactly 1.
     */
    override fun onMemberLeave(groupID: String, member: V2TIMGroupMemberInfo) {
        val groupInfo =
            store.groupInfoFlow.value.find { it.groupID == groupID }
        if (groupInfo != null) {
            store.adjustMemberCount(groupID = groupID, delta = -1)
        }
    }

    /**
     * There is no cache check here, so a join application for any group refetches the whole
     * application list.
     */
    override fun onReceiveJoinApplication(groupID: String?, member: V2TIMGroupMemberInfo?, opReason: String?) {
        store.fetchGroupApplicationList()
    }

    override fun onGroupInfoChanged(groupID: String, changeInfoList: MutableList<V2TIMGroupChangeInfo?>) {
        val groupInfo =
            store.groupInfoFlow.value.find { it.groupID == groupID }
        if (groupInfo != null) {
            // The SDK callback cannot suspend, so the refresh runs in a coroutine and the cached
            // entry stays stale until the refetch finishes.
            store.scope.launch {
                refreshGroupInfo(store, groupID = groupID)
            }
        }
    }

    override fun onGrantAdministrator(
        groupID: String,
        opUser: V2TIMGroupMemberInfo?,
        memberList: MutableList<V2TIMGroupMemberInfo?>?
    ) {
        val groupInfo =
            store.groupInfoFlow.value.find { it.groupID == groupID }
        if (groupInfo != null) {
            // The role fields come back from the server, so a full refetch rebuilds selfRole
            // instead of patching it by hand.
            store.scope.launch {
                refreshGroupInfo(store, groupID = groupID)
            }
        }
    }

    override fun onRevokeAdministrator(
        groupID: String,
        opUser: V2TIMGroupMemberInfo?,
        memberList: MutableList<V2TIMGroupMemberInfo?>?
    ) {
        val groupInfo =
            store.groupInfoFlow.value.find { it.groupID == groupID }
        if (groupInfo != null) {
            store.scope.launch {
                refreshGroupInfo(store, groupID = groupID)
            }
        }
    }

    override fun onGroupAttributeChanged(groupID: String, groupAttributeMap: Map<String, String>) {
        val groupInfo = store.groupInfoFlow.value.find { it.groupID == groupID }
        if (groupInfo != null) {
            // The new map replaces the cached attributes as a whole and is not merged, so keys
            // missing from groupAttributeMap are dropped.
            store.groupInfoFlow.update { groups ->
                groups.map { existingInfo: GroupInfo ->
                    if (existingInfo.groupID == groupID) {
                        existingInfo.copy(groupAttributes = groupAttributeMap)
                    } else {
                        existingInfo
                    }
                }
            }
        }
    }
}
