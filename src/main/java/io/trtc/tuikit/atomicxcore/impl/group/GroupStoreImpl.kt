/*
 * Implements GroupStore by forwarding each group operation to the V2TIMManager group, conversation
 * and message managers, and keeps the joined groups, the group applications and the application
 * unread count in three MutableStateFlows. Callers see these only through the read-only
 * groupState. Some operations launch on a main-thread coroutine scope and use internal suspend
 * helpers, which hand their continuation to an SDK callback object and then patch groupInfoFlow.
 * Others call the SDK directly with a callback object that receives the completion. The SDK
 * listeners are registered once, when the store is built, and they reach back into this instance.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.api.group.CreateGroupCompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.group.GroupState
import io.trtc.tuikit.atomicxcore.api.group.GroupStore
import io.trtc.tuikit.atomicxcore.api.group.GroupType
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.ConversationListenerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.GroupListenerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

class GroupStoreImpl : GroupStore() {

    /**
     * Every coroutine launched here starts on the Android main thread, so the flow updates and
     * handler calls made inside that launched code begin there too.
     */
    internal val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Holds the cached joined-group list; changes go through update with copied GroupInfo values,
     * so collectors receive a new list instead of a list that was changed in place.
     */
    internal val groupInfoFlow = MutableStateFlow<List<GroupInfo>>(emptyList())
    /**
     * Backs groupState.groupApplicationList and holds GroupApplicationInfo entries.
     */
    internal val joinedGroupFlow = MutableStateFlow<List<GroupApplicationInfo>>(emptyList())
    @JvmField internal val unreadCountFlow = MutableStateFlow(0)

    /**
     * Exposes read-only views of the three flows, so code outside this module cannot write them;
     * only the internal flow fields can.
     */
    override val groupState = GroupState(
        joinedGroupList = groupInfoFlow.asStateFlow(),
        groupApplicationList = joinedGroupFlow.asStateFlow(),
        groupApplicationUnreadCount = unreadCountFlow.asStateFlow()
    )

    /**
     * Each listener gets this store, so SDK events can update the same flows that this class
     * exposes.
     */
    @Volatile private var groupListener = GroupEventListener(this)
    @Volatile private var conversationListener = GroupConversationListener(this)

    /**
     * The listeners are added to SDK singletons, so each new GroupStoreImpl registers another pair
     * of listeners on them.
     */
    init {
        V2TIMManager.getInstance().addGroupListener(GroupListenerAdapter(groupListener))
        V2TIMManager.getConversationManager().addConversationListener(ConversationListenerAdapter(conversationListener))
    }

    /**
     * Returns at once; the completion arrives later from the loader's coroutine, after the metric
     * report.
     */
    override fun fetchJoinedGroupList(completion: CompletionHandler?) {
        DataReport.reportAtomicMetrics(AtomicMetrics.GROUP)
        scope.launch { JoinedGroupsLoader(this@GroupStoreImpl, completion)() }
    }

    override fun fetchGroupInfo(groupIDList: List<String>, completion: GroupInfoCompletionHandler) {
        DataReport.reportAtomicMetrics(AtomicMetrics.GROUP)
        scope.launch { GroupInfoFetcher(this@GroupStoreImpl, groupIDList, completion)() }
    }

    override fun updateGroupProfile(groupInfo: GroupInfo, completion: CompletionHandler?) {
        scope.launch { updateGroupProfileCoroutine(this@GroupStoreImpl, groupInfo, completion) }
    }

    override fun setGroupJoinOption(groupID: String, option: GroupJoinOption, completion: CompletionHandler?) {
        scope.launch { setGroupAddOption(this@GroupStoreImpl, groupID, option, completion) }
    }

    override fun setGroupInviteOption(groupID: String, option: GroupJoinOption, completion: CompletionHandler?) {
        scope.launch { setGroupApproveOption(this@GroupStoreImpl, groupID, option, completion) }
    }

    override fun changeGroupOwner(groupID: String, newOwnerID: String, completion: CompletionHandler?) {
        // An empty groupID is rejected on the caller's thread before any coroutine is launched.
        if (groupID.isEmpty()) { completion?.onFailure(6017, "groupID is empty"); return }
        scope.launch(block = groupRequestBlock(groupID, newOwnerID, completion))
    }

    override fun fetchGroupAttributes(groupID: String, keys: List<String>?, completion: CompletionHandler?) {
        scope.launch { GroupAttributesUpdater(this@GroupStoreImpl, groupID, keys, completion)() }
    }

    override fun joinGroup(groupID: String, message: String?, completion: CompletionHandler?) {
        // This call skips the scope: the SDK call is made on the caller's thread, and
        // JoinGroupCallback holds the completion. quitGroup and dismissGroup work the same way.
        V2TIMManager.getInstance().joinGroup(groupID, message, JoinGroupCallback(completion))
    }

    override fun quitGroup(groupID: String, completion: CompletionHandler?) {
        V2TIMManager.getInstance().quitGroup(groupID, QuitGroupCallback(completion))
    }

    override fun dismissGroup(groupID: String, completion: CompletionHandler?) {
        V2TIMManager.getInstance().dismissGroup(groupID, DismissGroupCallback(completion))
    }

    override fun setReceiveMessageOpt(groupID: String, opt: ReceiveMessageOpt, completion: CompletionHandler?) {
        scope.launch { setReceiveMessageOptCoroutine(this@GroupStoreImpl, groupID, opt, completion) }
    }

    override fun createGroup(
        groupType: String, groupName: String, groupID: String?,
        avatarURL: String?, members: List<String>?, completion: CreateGroupCompletionHandler
    ) {
        val info = V2TIMGroupInfo().apply {
            this.groupType = groupType
            this.groupName = groupName
            // groupID may be null here; it is passed through unchanged.
            this.groupID = groupID
            this.faceUrl = avatarURL
        }
        // When members is null, null is passed as the member list; otherwise each user ID becomes
        // one member entry.
        V2TIMManager.getGroupManager().createGroup(
            info, members?.map { uid ->
                // 200: ordinary member role
                V2TIMCreateGroupMemberInfo().apply { userID = uid; role = 200 }
            }, CreateGroupCallback(completion)
        )
    }

    override fun clearGroupApplicationUnreadCount(completion: CompletionHandler?) {
        V2TIMManager.getGroupManager().setGroupApplicationRead(ClearUnreadCallback(this, completion))
    }

    override fun fetchGroupApplicationList(completion: CompletionHandler?) {
        // A fresh IntRef starts at 0 on every call and is handed to the callback, so that call's
        // state is not shared with any other fetch.
        val offset = Ref.IntRef()
        V2TIMManager.getGroupManager().getGroupApplicationList(GroupApplicationListCallback(this, completion, offset))
    }

    override fun acceptGroupApplication(info: GroupApplicationInfo, completion: CompletionHandler?) {
        V2TIMManager.getGroupManager()
            .acceptGroupApplication(info.application, info.requestMsg, AcceptGroupApplicationCallback(this, completion, info))
    }

    override fun refuseGroupApplication(info: GroupApplicationInfo, completion: CompletionHandler?) {
        V2TIMManager.getGroupManager()
            .refuseGroupApplication(info.application, info.requestMsg, RefuseApplicationCallback(this, completion, info))
    }

    // ==================== Internal ====================

    internal fun toGroupInfo(v2: V2TIMGroupInfo) = GroupInfo(
        groupID = v2.groupID,
        groupName = v2.groupName,
        avatarURL = v2.faceUrl,
        groupType = GroupType.parse(v2.groupType),
        notice = v2.notification,
        joinOption = GroupJoinOption.parse(v2.groupAddOpt),
        inviteOption = GroupJoinOption.parse(v2.groupApproveOpt),
        memberCount = v2.memberCount,
        isAllMuted = v2.isAllMuted,
        groupOwner = v2.owner,
        selfRole = GroupMemberRole.parse(v2.role),
        receiveMessageOpt = ReceiveMessageOpt.parse(v2.recvOpt)
    )

    /**
     * Only the name, notice and avatar that are not null are set on the request object; the other
     * fields are left unset. After the callback resumes the coroutine, updateGroupProfileCoroutine
     * applies the same rule to the cached copy.
     */
    internal suspend fun updateGroupInfo(info: GroupInfo) = suspendCancellableCoroutine<Unit> { cont ->
        val v2 = V2TIMGroupInfo().apply {
            groupID = info.groupID
            info.groupName?.let { groupName = it }
            info.notice?.let { notification = it }
            info.avatarURL?.let { faceUrl = it }
        }
        V2TIMManager.getGroupManager().setGroupInfo(v2, GroupCompletionCallback(cont))
    }

    /**
     * Like the other suspend helpers below, this suspends until the callback given the
     * continuation resumes it, and the callers catch ApiError from it.
     */
    internal suspend fun setAddOption(groupID: String, opt: GroupJoinOption) = suspendCancellableCoroutine<Unit> { cont ->
        val v2 = V2TIMGroupInfo().apply { this.groupID = groupID; this.groupAddOpt = opt.value }
        V2TIMManager.getGroupManager().setGroupInfo(v2, GroupActionCallback(cont))
    }

    internal suspend fun setApproveOption(groupID: String, opt: GroupJoinOption) = suspendCancellableCoroutine<Unit> { cont ->
        val v2 = V2TIMGroupInfo().apply { this.groupID = groupID; this.groupApproveOpt = opt.value }
        V2TIMManager.getGroupManager().setGroupInfo(v2, GroupUnitCallback(cont))
    }

    internal suspend fun setReceiveOpt(groupID: String, opt: ReceiveMessageOpt) = suspendCancellableCoroutine<Unit> { cont ->
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(groupID, opt.value, GroupVoidCallback(cont))
    }

    internal suspend fun transferOwner(groupID: String, newOwnerID: String) = suspendCancellableCoroutine<Unit> { cont ->
        V2TIMManager.getGroupManager().transferGroupOwner(groupID, newOwnerID, GroupResultCallback(cont))
    }

    // Applies a member count change; if the count is unknown, the group info is fetched again instead.
    internal fun adjustMemberCount(groupID: String, delta: Int) {
        // This flag is set inside the update lambda but acted on only after the update, so the
        // refresh is not launched from inside the flow's atomic update.
        var needRefresh = false
        groupInfoFlow.update { list ->
            list.map { gi ->
                if (gi.groupID == groupID) {
                    val count = gi.memberCount
                    // If the count is unknown, the entry is kept as it is and a refresh is
                    // scheduled instead of guessing a count.
                    if (count == null) { needRefresh = true; gi }
                    else {
                        // The count never drops below zero: for example, count 3 with delta -5
                        // gives 0, and count 0 with delta -1 also stays 0.
                        val updated = (count + delta).coerceAtLeast(0)
                        // When the count does not change, the same instance is returned, so the
                        // entry's equality is kept.
                        if (updated != count) gi.copy(memberCount = updated) else gi
                    }
                } else gi
            }
        }
        // Fetches the group again asynchronously so that the missing count can be filled in.
        if (needRefresh) scope.launch { refreshGroupInfo(this@GroupStoreImpl, groupID) }
    }
}
