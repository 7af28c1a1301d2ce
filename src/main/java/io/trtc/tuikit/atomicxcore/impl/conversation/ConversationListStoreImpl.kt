package io.trtc.tuikit.atomicxcore.impl.conversation

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationFetchOption
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationInfo
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListState
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationMarkType
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationType
import io.trtc.tuikit.atomicxcore.api.conversation.GroupAtInfo
import io.trtc.tuikit.atomicxcore.api.conversation.GroupAtType
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.api.group.GroupType
import io.trtc.tuikit.atomicxcore.impl.common.CompletionCallback
import io.trtc.tuikit.atomicxcore.impl.common.ConversationListenerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.ImMessageConverter
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The conversation list on the IM SDK's conversation manager. Fetches replace the list, pages and
 * SDK conversation events merge into it by conversationID; the list is kept in the SDK's order
 * (pinned first, then by orderKey).
 */
class ConversationListStoreImpl : ConversationListStore() {

    internal val conversationList = MutableStateFlow<List<ConversationInfo>>(emptyList())
    private val hasMoreConversation = MutableStateFlow(false)
    private val totalUnreadCount = MutableStateFlow(0)

    override val conversationListState = ConversationListState(
        conversationList.asStateFlow(),
        hasMoreConversation.asStateFlow(),
        totalUnreadCount.asStateFlow()
    )

    /** Paging state of the last fetchConversationList, reused by fetchMoreConversationList. */
    private var fetchOption: ConversationFetchOption? = null
    private var nextSeq = 0L

    private val conversationListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: List<V2TIMConversation>) = merge(conversationList.map(::toConversationInfo))
        override fun onConversationChanged(conversationList: List<V2TIMConversation>) = merge(conversationList.map(::toConversationInfo))
        override fun onConversationDeleted(conversationIDList: List<String>) = remove(conversationIDList)
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            this@ConversationListStoreImpl.totalUnreadCount.value = totalUnreadCount.toInt()
        }
    }

    init {
        V2TIMManager.getConversationManager().addConversationListener(ConversationListenerAdapter(conversationListener))
    }

    override fun fetchConversationList(option: ConversationFetchOption, completion: CompletionHandler?) {
        fetchOption = option
        fetchPage(option, 0, completion)
    }

    override fun fetchMoreConversationList(completion: CompletionHandler?) {
        val option = fetchOption
        if (option == null) {
            completion?.onFailure(6017, "Please call fetchConversationList first")
            return
        }
        // With nothing left, this succeeds without a request.
        if (!hasMoreConversation.value) {
            completion?.onSuccess()
            return
        }
        fetchPage(option, nextSeq, completion)
    }

    private fun fetchPage(option: ConversationFetchOption, seq: Long, completion: CompletionHandler?) {
        val callback = object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult?) {
                val page = result?.conversationList.orEmpty().map(::toConversationInfo)
                // The first page replaces the list; later pages extend it.
                if (seq == 0L) conversationList.value = page else merge(page)
                nextSeq = result?.nextSeq ?: 0
                hasMoreConversation.value = result?.isFinished == false
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                completion?.onFailure(code, desc ?: "")
            }
        }
        val filter = option.filter
        if (filter == null) {
            V2TIMManager.getConversationManager().getConversationList(seq, option.count, callback)
        } else {
            val sdkFilter = V2TIMConversationListFilter().apply {
                type = filter.type.value
                filter.conversationGroup?.let { conversationGroup = it }
                filter.markType?.let { markType = it.value }
                filter.hasUnreadCount?.let { hasUnreadCount = it }
                filter.hasGroupAtInfo?.let { hasGroupAtInfo = it }
            }
            V2TIMManager.getConversationManager().getConversationListByFilter(sdkFilter, seq, option.count, callback)
        }
    }

    override fun fetchConversationInfo(conversationID: String, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().getConversation(conversationID, object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(conversation: V2TIMConversation?) {
                conversation?.let { merge(listOf(toConversationInfo(it))) }
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                completion?.onFailure(code, desc ?: "")
            }
        })
    }

    override fun getConversationTotalUnreadCount(completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(count: Long?) {
                totalUnreadCount.value = count?.toInt() ?: 0
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                completion?.onFailure(code, desc ?: "")
            }
        })
    }

    override fun deleteConversation(conversationID: String, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().deleteConversation(conversationID, object : CompletionCallback(completion) {
            override fun onSuccess() {
                remove(listOf(conversationID))
                super.onSuccess()
            }
        })
    }

    /**
     * Message list stores showing this conversation empty themselves through the
     * "onConversationHistoryMessageCleared" event.
     */
    override fun clearConversationMessages(conversationID: String, completion: CompletionHandler?) {
        val callback = object : CompletionCallback(completion) {
            override fun onSuccess() {
                MessageEventDispatcher.notifyObservers(
                    "onConversationHistoryMessageCleared", mapOf("conversationID" to conversationID)
                )
                super.onSuccess()
            }
        }
        when {
            conversationID.startsWith("c2c_") ->
                V2TIMManager.getMessageManager().clearC2CHistoryMessage(conversationID.removePrefix("c2c_"), callback)
            conversationID.startsWith("group_") ->
                V2TIMManager.getMessageManager().clearGroupHistoryMessage(conversationID.removePrefix("group_"), callback)
            else -> completion?.onFailure(6017, "Invalid conversationID: $conversationID")
        }
    }

    override fun setConversationDraft(conversationID: String, draft: String?, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().setConversationDraft(conversationID, draft, CompletionCallback(completion))
    }

    override fun pinConversation(conversationID: String, pin: Boolean, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().pinConversation(conversationID, pin, CompletionCallback(completion))
    }

    override fun markConversation(
        conversationIDList: List<String>,
        markType: ConversationMarkType,
        enable: Boolean,
        completion: CompletionHandler?
    ) {
        V2TIMManager.getConversationManager().markConversation(
            conversationIDList, markType.value, enable,
            object : V2TIMValueCallback<List<V2TIMConversationOperationResult>> {
                override fun onSuccess(results: List<V2TIMConversationOperationResult>?) {
                    // The first conversation the SDK refused fails the whole call.
                    val failed = results?.firstOrNull { it.resultCode != 0 }
                    if (failed != null) completion?.onFailure(failed.resultCode, failed.resultInfo ?: "")
                    else completion?.onSuccess()
                }

                override fun onError(code: Int, desc: String?) {
                    completion?.onFailure(code, desc ?: "")
                }
            })
    }

    /**
     * Muting keeps receiving the conversation's messages without notifications (NOT_NOTIFY).
     */
    override fun muteConversation(conversationID: String, mute: Boolean, completion: CompletionHandler?) {
        val opt = if (mute) ReceiveMessageOpt.NOT_NOTIFY.value else ReceiveMessageOpt.RECEIVE.value
        when {
            conversationID.startsWith("c2c_") -> V2TIMManager.getMessageManager()
                .setC2CReceiveMessageOpt(listOf(conversationID.removePrefix("c2c_")), opt, CompletionCallback(completion))
            conversationID.startsWith("group_") -> V2TIMManager.getMessageManager()
                .setGroupReceiveMessageOpt(conversationID.removePrefix("group_"), opt, CompletionCallback(completion))
            else -> completion?.onFailure(6017, "Invalid conversationID: $conversationID")
        }
    }

    override fun clearConversationUnreadCount(conversationID: String, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID, 0, 0, CompletionCallback(completion))
    }

    /** Replaces entries with the same conversationID, adds the others, and keeps the SDK's order. */
    private fun merge(changed: List<ConversationInfo>) {
        if (changed.isEmpty()) return
        val byID = changed.associateBy { it.conversationID }
        conversationList.update { list ->
            (list.map { byID[it.conversationID] ?: it } + changed.filter { c -> list.none { it.conversationID == c.conversationID } })
                .sortedWith(compareByDescending<ConversationInfo> { it.isPinned }.thenByDescending { it.orderKey })
        }
    }

    private fun remove(conversationIDList: List<String>) {
        conversationList.update { list -> list.filter { it.conversationID !in conversationIDList } }
    }

    private fun toConversationInfo(conversation: V2TIMConversation): ConversationInfo {
        val lastMessage = conversation.lastMessage?.let { ImMessageConverter.toMessageInfo(it) }
        return ConversationInfo(
            conversationID = conversation.conversationID,
            type = ConversationType.parse(conversation.type),
            groupType = conversation.groupType?.let { GroupType.parse(it) },
            avatarURL = conversation.faceUrl,
            title = conversation.showName,
            lastMessage = lastMessage,
            draft = conversation.draftText,
            // A draft newer than the last message dates the conversation.
            timestamp = maxOf(lastMessage?.timestamp ?: 0, conversation.draftTimestamp),
            unreadCount = conversation.unreadCount,
            isPinned = conversation.isPinned,
            orderKey = conversation.orderKey,
            receiveOption = ReceiveMessageOpt.parse(conversation.recvOpt),
            groupAtInfoList = conversation.groupAtInfoList?.map { GroupAtInfo(it.seq, GroupAtType.parse(it.atType)) },
            conversationGroupList = conversation.conversationGroupList.orEmpty(),
            markList = ConversationMarkType.parseList(conversation.markList.orEmpty()),
            rawConversation = conversation
        )
    }
}
