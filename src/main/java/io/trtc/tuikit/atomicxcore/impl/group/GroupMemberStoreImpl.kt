/*
 * Holds member state for one group and wraps IM SDK member operations as suspend calls. Each
 * public method launches a coroutine on the main dispatcher and awaits a helper that suspends
 * until an SDK callback resumes it. It then reports success, or the ApiError's code and
 * description, to the handler. Member lists are exposed through read-only StateFlows backed by
 * mutable flows that package code updates, and mergeMembers appends SDK results without
 * duplicating user IDs. Group and friend listeners are registered on the SDK when the store is
 * created.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberState
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberStore
import io.trtc.tuikit.atomicxcore.api.group.MembersInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.FriendshipListenerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.GroupListenerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

@Suppress("DEPRECATION")
class GroupMemberStoreImpl(groupID: String) : GroupMemberStore(groupID) {

    override val groupID: String = groupID

    /**
     * Every launched request runs on the main dispatcher, so completion handlers are called on the
     * main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * The backing flows are mutable and internal; callers see them only through memberState, where
     * loadingFlow is published as hasMoreGroupMembers.
     */
    internal val memberListFlow = MutableStateFlow<List<GroupMember>>(emptyList())
    internal val loadingFlow = MutableStateFlow(false)
    /**
     * Paging state kept on the store between calls, starting at sequence 0 with no role filter.
     */
    internal var nextSeq: Long = 0
    internal var roleFilter: GroupMemberRole = GroupMemberRole.ALL

    /**
     * Built once, so getGroupMemberState always returns the same object and observers keep
     * following later updates to the backing flows.
     */
    private val memberState: GroupMemberState = GroupMemberState(
        groupMemberList = memberListFlow.asStateFlow(),
        hasMoreGroupMembers = loadingFlow.asStateFlow()
    )

    override fun getGroupMemberState(): GroupMemberState = memberState

    /**
     * Volatile listener fields hold the objects that init wraps in SDK adapters; each is given
     * this store.
     */
    @Volatile
    private var groupListener: GroupMemberListener = GroupMemberListener(this)

    @Volatile
    private var friendInfoChangeListener: FriendInfoChangeListener =
        FriendInfoChangeListener(this)

    /**
     * Property initializers run first, so both listeners exist before the adapters wrap them and
     * add them to the SDK's group and friendship managers.
     */
    init {
        val friendListenerAdapter = FriendshipListenerAdapter(friendInfoChangeListener)
        val groupListenerAdapter = GroupListenerAdapter(groupListener)
        V2TIMManager.getInstance().addGroupListener(groupListenerAdapter)
        V2TIMManager.getFriendshipManager().addFriendListener(friendListenerAdapter)
    }

    override fun deleteGroupMember(userIDList: List<String>, completionHandler: CompletionHandler?) {
        // Same pattern as the other setters: only ApiError is caught and turned into onFailure,
        // and with a null handler the result is simply dropped.
        scope.launch {
            try {
                kickUsers(userIDList)
                completionHandler?.onSuccess()
            } catch (e: ApiError) {
                completionHandler?.onFailure(e.code, e.desc)
            }
        }
    }

    override fun addGroupMember(userIDList: List<String>, completionHandler: CompletionHandler?) {
        scope.launch {
            try {
                inviteUsers(userIDList)
                completionHandler?.onSuccess()
            } catch (e: ApiError) {
                completionHandler?.onFailure(e.code, e.desc)
            }
        }
    }

    override fun fetchGroupMemberList(role: GroupMemberRole, completionHandler: CompletionHandler?) {
        DataReport.reportAtomicMetrics(AtomicMetrics.GROUP_MEMBER)
        // Metrics are reported synchronously before the load is launched; fetchMoreGroupMemberList
        // below reports nothing.
        scope.launch { LoadMembersByRoleCoroutine(this@GroupMemberStoreImpl, role, completionHandler).run() }
    }

    override fun fetchMoreGroupMemberList(completionHandler: CompletionHandler?) {
        scope.launch { LoadMoreMembersCoroutine(this@GroupMemberStoreImpl, completionHandler).run() }
    }

    override fun fetchGroupMembersInfo(
        userIDList: List<String>,
        completion: MembersInfoCompletionHandler
    ) {
        scope.launch {
            try {
                val result = fetchMembersInfo(userIDList)
                completion.onSuccess(result)
            } catch (e: ApiError) {
                completion.onFailure(e.code, e.desc)
            }
        }
    }

    override fun setGroupMemberMuteTime(
        userID: String,
        mutedTime: Long,
        completionHandler: CompletionHandler?
    ) {
        scope.launch {
            try {
                muteMember(userID, mutedTime)
                completionHandler?.onSuccess()
            } catch (e: ApiError) {
                completionHandler?.onFailure(e.code, e.desc)
            }
        }
    }

    override fun setGroupMemberRole(
        userID: String,
        role: GroupMemberRole,
        completionHandler: CompletionHandler?
    ) {
        scope.launch {
            try {
                setMemberRole(userID, role)
                completionHandler?.onSuccess()
            } catch (e: ApiError) {
                completionHandler?.onFailure(e.code, e.desc)
            }
        }
    }

    override fun setMuteAllMembers(mute: Boolean, completionHandler: CompletionHandler?) {
        scope.launch {
            try {
                muteAllMembers(mute)
                completionHandler?.onSuccess()
            } catch (e: ApiError) {
                completionHandler?.onFailure(e.code, e.desc)
            }
        }
    }

    override fun setSelfGroupNameCard(nameCard: String?, completionHandler: CompletionHandler?) {
        scope.launch {
            try {
                setSelfNameCard(nameCard)
                completionHandler?.onSuccess()
            } catch (e: ApiError) {
                completionHandler?.onFailure(e.code, e.desc)
            }
        }
    }

    @Throws(ApiError::class)
    internal suspend fun inviteUsers(userIDList: List<String>) {
        // Suspends until the SDK callback resumes cont; the public wrappers expect failures as
        // ApiError, as the @Throws declares.
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getGroupManager().inviteUserToGroup(
                groupID,
                userIDList,
                ListUnitCallback(cont)
            )
        }
    }

    @Throws(ApiError::class)
    internal suspend fun kickUsers(userIDList: List<String>) {
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getGroupManager().kickGroupMember(
                groupID,
                userIDList,
                "",
                0,
                ListAckCallback(cont)
            )
        }
    }

    @Throws(ApiError::class)
    internal suspend fun fetchMemberPage(
        role: GroupMemberRole,
        nextSeq: Long
    ): List<GroupMember> {
        // Example: ADMIN with nextSeq 0 sends filter 2 and sequence 0; MemberInfoCallback receives
        // the store as well as cont.
        return suspendCancellableCoroutine { cont ->
            // Member list filter values expected by the IM SDK
            val roleInt = when (role) {
                GroupMemberRole.OWNER -> 1
                GroupMemberRole.ADMIN -> 2
                GroupMemberRole.MEMBER -> 4
                GroupMemberRole.ALL -> 0
            }
            V2TIMManager.getGroupManager().getGroupMemberList(
                groupID,
                roleInt,
                nextSeq,
                MemberInfoCallback(this, cont)
            )
        }
    }

    @Throws(ApiError::class)
    internal suspend fun fetchMembersInfo(userIDList: List<String>): List<GroupMember> {
        return suspendCancellableCoroutine { cont ->
            if (userIDList.isEmpty()) {
                // An empty list fails at once with ApiError 6017 and the SDK is never called; the
                // return leaves the block so no request follows the resume.
                cont.resumeWithException(ApiError(6017, "userIDList is empty"))
                return@suspendCancellableCoroutine
            }
            V2TIMManager.getGroupManager().getGroupMembersInfo(
                groupID,
                userIDList,
                GroupMemberListCallback(cont, this)
            )
        }
    }

    @Throws(ApiError::class)
    internal suspend fun muteMember(userID: String, duration: Long) {
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getGroupManager().muteGroupMember(
                groupID,
                userID,
                duration.toInt(),
                GroupOpCallback(cont)
            )
        }
    }

    @Throws(ApiError::class)
    internal suspend fun setMemberRole(userID: String, role: GroupMemberRole) {
        // role.value is passed straight to the SDK, unlike fetchMemberPage, which maps roles to
        // its own filter numbers.
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getGroupManager().setGroupMemberRole(
                groupID,
                userID,
                role.value,
                GroupTaskCallback(cont)
            )
        }
    }

    @Throws(ApiError::class)
    internal suspend fun muteAllMembers(isMute: Boolean) {
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getGroupManager().muteAllGroupMembers(
                groupID,
                isMute,
                GroupDoneCallback(cont)
            )
        }
    }

    @Throws(ApiError::class)
    internal suspend fun setSelfNameCard(nameCard: String?) {
        suspendCancellableCoroutine<Unit> { cont ->
            val info = V2TIMGroupMemberFullInfo().apply {
                // The member entry names the current user by the SDK's logged-in ID; a null
                // nameCard is passed through as is.
                this.userID = V2TIMManager.getInstance().loginUser ?: ""
                this.nameCard = nameCard
            }
            V2TIMManager.getGroupManager().setGroupMemberInfo(groupID, info, GroupSimpleCallback(cont))
        }
    }

    // Appends members whose user IDs are not in the list yet
    internal fun mergeMembers(list: List<V2TIMGroupMemberInfo>) {
        // Optimistic update loop: each try rebuilds the known IDs from the latest value and
        // retries when compareAndSet finds the list replaced meanwhile, so concurrent merges are
        // not lost.
        while (true) {
            val old = memberListFlow.value
            val known = old.map { it.userID }.toHashSet()
            // Example: old [a, b] and list [b, c] give appended [c] and the new value [a, b, c];
            // the order of old and of list is kept.
            val appended = list
                .filterNot { known.contains(it.userID) }
                .map { toGroupMember(it) }
            // With nothing new there is no write, so collectors see no new list.
            if (appended.isEmpty()) return
            if (memberListFlow.compareAndSet(old, old + appended)) return
        }
    }

    companion object {

        @JvmStatic
        fun toGroupMember(info: V2TIMGroupMemberInfo): GroupMember {
            val member = GroupMember(
                info.userID,
                info.nickName,
                nameCard = info.nameCard,
                avatarURL = info.faceUrl
            )
            // Only full info carries role, friend remark and mute end time; plain member info
            // leaves those fields as the constructor set them.
            if (info is V2TIMGroupMemberFullInfo) {
                member.role = GroupMemberRole.parse(info.role)
                member.remark = info.friendRemark
                member.muteUntil = info.muteUntil
            }
            return member
        }
    }
}
