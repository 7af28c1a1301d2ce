/*
 * Keeps the contact state (friends, blacklist, received friend applications and the application
 * unread count) in MutableStateFlows, exposes read-only views of them through contactState, and
 * forwards each contact operation to the IM SDK. Construction registers a friendship listener and
 * a conversation listener, so pushes can change the flows from the moment the store exists. Public
 * methods follow one of three paths. Some hand a dedicated callback object the completion, and the
 * store where needed. Some start an SDK call inside a Main-scope launch with an inline callback.
 * The rest launch, suspend on a private wrapper, and turn a thrown ApiError into onFailure.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import io.trtc.tuikit.atomicxcore.api.contact.ContactOnlineStatus
import io.trtc.tuikit.atomicxcore.api.contact.ContactState
import io.trtc.tuikit.atomicxcore.api.contact.ContactStore
import io.trtc.tuikit.atomicxcore.api.contact.FriendApplicationInfo
import io.trtc.tuikit.atomicxcore.api.contact.FriendApplicationType
import io.trtc.tuikit.atomicxcore.api.contact.UserInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.ConversationListenerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.FriendshipListenerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

class ContactStoreImpl : ContactStore() {

    // MARK: - Properties

    override val contactState: ContactState
    /**
     * Runs on the main dispatcher, so each launch-and-catch method below resumes and calls its
     * completion on the main thread. The inline SDK callbacks in fetchFriendList and fetchUserInfo
     * run wherever the SDK invokes them.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * These flows are internal and writable so that callbacks and listeners in this package can
     * replace the lists. contactState wraps these same instances, so any write reaches its
     * observers.
     */
    internal val friendList = MutableStateFlow<List<ContactInfo>>(emptyList())
    internal val blackList = MutableStateFlow<List<ContactInfo>>(emptyList())
    /**
     * From Java these two are read as plain fields, not through getters.
     */
    @JvmField internal val friendApplicationList = MutableStateFlow<List<FriendApplicationInfo>>(emptyList())
    /**
     * Starts at INITIAL_COUNT (0). Nothing in this class writes it after creation; only objects
     * that receive the store can change it.
     */
    @JvmField internal val unreadCount = MutableStateFlow(INITIAL_COUNT)

    /**
     * Built by a property initializer, which runs before the init block that wraps it. The
     * property must stay declared above init for that read to compile. The same holds for
     * conversationListener.
     */
    @Volatile
    private var friendshipListener = ContactFriendshipListener(this)

    @Volatile
    private var conversationListener = ReceiveOptSyncListener(this)

    // MARK: - Initialization

    init {
        // Receives asStateFlow views of the four flows, so holders of contactState can observe
        // them but not assign them.
        contactState = ContactState(
            friendList.asStateFlow(),
            blackList.asStateFlow(),
            friendApplicationList.asStateFlow(),
            unreadCount.asStateFlow()
        )

        // Each store instance registers its own pair of SDK listeners. The SDK sees only these
        // adapters, which wrap the store's listener objects.
        val friendshipSdkListener = FriendshipListenerAdapter(friendshipListener)
        val conversationSdkListener = ConversationListenerAdapter(conversationListener)
        V2TIMManager.getFriendshipManager().addFriendListener(friendshipSdkListener)
        V2TIMManager.getConversationManager().addConversationListener(conversationSdkListener)
    }

    // MARK: - Public Methods

    override fun acceptFriendApplication(
        info: FriendApplicationInfo,
        completion: CompletionHandler?
    ) {
        // 1: agree and add the applicant as a friend
        V2TIMManager.getFriendshipManager().acceptFriendApplication(
            info.application, 1,
            AcceptFriendApplicationCallback(this, completion, info)
        )
    }

    /**
     * Builds a two-way add request. A null remark or wording is passed through unchanged, and
     * addSource is always the fixed string shown. The callback is given only the completion, not
     * the store.
     */
    override fun addFriend(
        userID: String,
        remark: String?,
        addWording: String?,
        completion: CompletionHandler?
    ) {
        val friendAddApplication = V2TIMFriendAddApplication(userID)
        friendAddApplication.addWording = addWording
        friendAddApplication.addSource = "Android"
        friendAddApplication.friendRemark = remark
        // 2: two-way friendship
        friendAddApplication.addType = 2
        V2TIMManager.getFriendshipManager().addFriend(friendAddApplication, AddFriendCallback(completion))
    }

    /**
     * Launches on the main scope and waits on addToBlacklistSuspend. Only ApiError is turned into
     * onFailure(code, desc); any other exception does not reach the completion.
     */
    override fun addToBlacklist(userID: String, completion: CompletionHandler?) {
        scope.launch {
            try {
                addToBlacklistSuspend(userID)
                completion?.onSuccess()
            } catch (error: ApiError) {
                completion?.onFailure(error.code, error.desc)
            }
        }
    }

    /**
     * ClearUnreadCallback is given the store as well as the completion. unreadCount is not reset
     * in this method.
     */
    override fun clearFriendApplicationUnreadCount(completion: CompletionHandler?) {
        V2TIMManager.getFriendshipManager().setFriendApplicationRead(
            ClearUnreadCallback(this, completion)
        )
    }

    /**
     * Uses the same launch-and-catch pattern as addToBlacklist. This method does not edit
     * friendList itself.
     */
    override fun deleteFriend(userID: String, completion: CompletionHandler?) {
        scope.launch {
            try {
                deleteFriendSuspend(userID)
                completion?.onSuccess()
            } catch (error: ApiError) {
                completion?.onFailure(error.code, error.desc)
            }
        }
    }

    /**
     * The map returned by fetchBlackListSuspend is ignored here; only success or an ApiError
     * matters to the completion. BlacklistFetchCallback is the one given the store.
     */
    override fun fetchBlackList(completion: CompletionHandler?) {
        scope.launch {
            try {
                fetchBlackListSuspend()
                completion?.onSuccess()
            } catch (error: ApiError) {
                completion?.onFailure(error.code, error.desc)
            }
        }
    }

    /**
     * Unlike the launch-based methods, this starts the SDK call directly on the caller's thread.
     * FriendApplicationListCallback is given the store.
     */
    override fun fetchFriendApplicationList(completion: CompletionHandler?) {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(
            FriendApplicationListCallback(this, completion)
        )
    }

    override fun fetchFriendList(completion: CompletionHandler?) {
        // Reports a contact metric on every call, before the request starts and whatever its
        // outcome.
        DataReport.reportAtomicMetrics(AtomicMetrics.CONTACT)
        scope.launch {
            V2TIMManager.getFriendshipManager().getFriendList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
                override fun onSuccess(friendInfoList: List<V2TIMFriendInfo>?) {
                    // Replaces the whole list rather than merging, and a null list becomes empty.
                    // Through toContactInfo, every receiveMessageOpt resets to RECEIVE until
                    // ReceiveOptSyncListener next patches it.
                    friendList.value = friendInfoList.orEmpty().map { toContactInfo(it) }
                    completion?.onSuccess()
                }

                override fun onError(code: Int, desc: String?) {
                    // A null description is reported as an empty string.
                    completion?.onFailure(code, desc ?: "")
                }
            })
        }
    }

    override fun fetchUserInfo(userIDList: List<String>, completion: UserInfoCompletionHandler) {
        scope.launch {
            V2TIMManager.getInstance().getUsersInfo(userIDList, object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(userFullInfoList: List<V2TIMUserFullInfo>?) {
                    // Results go only to the completion, and no store flow is updated. Each
                    // profile becomes a ContactInfo with no remark, RECEIVE and UNKNOWN status; a
                    // null userID becomes an empty string.
                    completion.onSuccess(userFullInfoList.orEmpty().map { userFullInfo ->
                        ContactInfo(
                            userFullInfo.userID ?: "",
                            userFullInfo.faceUrl,
                            userFullInfo.nickName,
                            null,
                            userFullInfo.selfSignature,
                            null,
                            null,
                            ReceiveMessageOpt.RECEIVE,
                            ContactOnlineStatus.UNKNOWN
                        )
                    })
                }

                override fun onError(code: Int, desc: String?) {
                    completion.onFailure(code, desc ?: "")
                }
            })
        }
    }

    /**
     * The SDK call starts on the caller's thread. FriendRefuseCallback is given the store and the
     * refused application, as in the accept path.
     */
    override fun refuseFriendApplication(
        info: FriendApplicationInfo,
        completion: CompletionHandler?
    ) {
        V2TIMManager.getFriendshipManager().refuseFriendApplication(
            info.application, FriendRefuseCallback(this, completion, info)
        )
    }

    /**
     * Uses the same launch-and-catch pattern as addToBlacklist, around deleteFromBlacklistSuspend.
     */
    override fun removeFromBlacklist(userID: String, completion: CompletionHandler?) {
        scope.launch {
            try {
                deleteFromBlacklistSuspend(userID)
                completion?.onSuccess()
            } catch (error: ApiError) {
                completion?.onFailure(error.code, error.desc)
            }
        }
    }

    /**
     * Uses the same launch-and-catch pattern. friendList is not edited here;
     * ReceiveOptSyncListener updates receiveMessageOpt from conversation changes.
     */
    override fun setReceiveMessageOpt(
        userID: String,
        opt: ReceiveMessageOpt,
        completion: CompletionHandler?
    ) {
        scope.launch {
            try {
                setReceiveMessageOptSuspend(userID, opt)
                completion?.onSuccess()
            } catch (error: ApiError) {
                completion?.onFailure(error.code, error.desc)
            }
        }
    }

    /**
     * Uses the same launch-and-catch pattern. The new remark appears in friendList only once the
     * list is next replaced.
     */
    override fun setUserRemark(userID: String, remark: String, completion: CompletionHandler?) {
        scope.launch {
            try {
                setUserRemarkSuspend(userID, remark)
                completion?.onSuccess()
            } catch (error: ApiError) {
                completion?.onFailure(error.code, error.desc)
            }
        }
    }

    // MARK: - Private Suspend Methods

    private suspend fun addToBlacklistSuspend(userID: String) =
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getFriendshipManager().addToBlackList(
                listOf(userID), FriendRemarkCallback(cont)
            )
        }

    /**
     * Each wrapper below suspends until its callback resumes cont. That callback must resume it
     * exactly once, since resuming a CancellableContinuation twice throws. No cancellation handler
     * is registered, so cancelling the coroutine does not cancel the SDK request.
     */
    internal suspend fun deleteFriendSuspend(userID: String) =
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getFriendshipManager().deleteFromFriendList(
                listOf(userID),
                2,
                FriendOperationCallback(cont)
            )
        }

    /**
     * Yields a map keyed by String, resumed through BlacklistFetchCallback. A fresh IntRef, whose
     * element starts at 0, is made for each call, so no index carries over between fetches.
     */
    internal suspend fun fetchBlackListSuspend(): Map<String, ContactInfo> =
        suspendCancellableCoroutine { cont ->
            val startIndex = Ref.IntRef()
            V2TIMManager.getFriendshipManager().getBlackList(
                BlacklistFetchCallback(cont, this@ContactStoreImpl, startIndex)
            )
        }

    /**
     * Removes one userID per call. blackList is not edited here.
     */
    private suspend fun deleteFromBlacklistSuspend(userID: String) =
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getFriendshipManager().deleteFromBlackList(
                listOf(userID), FriendOperationResultCallback(cont)
            )
        }

    /**
     * Sends a V2TIMFriendInfo on which only userID and friendRemark are set.
     */
    private suspend fun setUserRemarkSuspend(userID: String, remark: String) =
        suspendCancellableCoroutine<Unit> { cont ->
            val modifyRemarkInfo = V2TIMFriendInfo()
            modifyRemarkInfo.userID = userID
            modifyRemarkInfo.friendRemark = remark
            V2TIMManager.getFriendshipManager().setFriendInfo(
                modifyRemarkInfo, VoidContinuationCallback(cont)
            )
        }

    /**
     * Passes opt.value to the SDK for a single-element user list.
     */
    private suspend fun setReceiveMessageOptSuspend(userID: String, opt: ReceiveMessageOpt) =
        suspendCancellableCoroutine<Unit> { cont ->
            V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(
                listOf(userID), opt.value, SimpleVoidCallback(cont)
            )
        }

    // MARK: - Helpers

    internal fun toContactInfo(info: V2TIMFriendInfo): ContactInfo {
        // A null userID becomes an empty string. Avatar, nickname and signature come from
        // userProfile, and the remark comes from the friend info. receiveMessageOpt is always
        // RECEIVE and the status UNKNOWN at this point.
        val userProfile = info.userProfile
        return ContactInfo(
            info.userID ?: "",
            userProfile.faceUrl,
            userProfile.nickName,
            info.friendRemark,
            userProfile.selfSignature,
            null,
            null,
            ReceiveMessageOpt.RECEIVE,
            ContactOnlineStatus.UNKNOWN
        )
    }

    /**
     * Keeps only received applications (type 1), so the result can be shorter than the input; an
     * empty input gives an empty list.
     */
    fun toFriendApplicationInfoList(
        friendApplicationInfoList: List<V2TIMFriendApplication>
    ): List<FriendApplicationInfo> {
        // 1: applications received from other users
        val receivedFriendApplicationList = friendApplicationInfoList.filter { application ->
            application.type == 1
        }

        // The display name falls back to userID when nickname is null or empty: nickname "" with
        // userID "u1" gives "u1". After the filter, parse always receives 1.
        return receivedFriendApplicationList.map { friendApplication ->
            FriendApplicationInfo(
                friendApplication,
                friendApplication.userID ?: "",
                friendApplication.faceUrl,
                friendApplication.nickname?.takeIf { it.isNotEmpty() }
                    ?: friendApplication.userID,
                friendApplication.addSource,
                FriendApplicationType.parse(friendApplication.type),
                friendApplication.addWording
            )
        }
    }

    companion object {
        private const val INITIAL_COUNT = 0
    }
}
