package io.trtc.tuikit.atomicxcore.impl.conversation

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupState
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupStore
import io.trtc.tuikit.atomicxcore.impl.common.CompletionCallback
import io.trtc.tuikit.atomicxcore.impl.common.ConversationListenerAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The user's conversation groups (by name) on the IM SDK's conversation manager; the SDK's group
 * events keep the name list current.
 */
class ConversationGroupStoreImpl : ConversationGroupStore() {

    private val groupList = MutableStateFlow<List<String>>(emptyList())

    override val conversationGroupState = ConversationGroupState(groupList.asStateFlow())

    private val conversationListener = object : V2TIMConversationListener() {
        override fun onConversationGroupCreated(groupName: String, conversationList: List<V2TIMConversation>) {
            groupList.update { if (groupName in it) it else it + groupName }
        }

        override fun onConversationGroupDeleted(groupName: String) {
            groupList.update { it - groupName }
        }

        override fun onConversationGroupNameChanged(oldName: String, newName: String) {
            groupList.update { list -> list.map { if (it == oldName) newName else it } }
        }
    }

    init {
        V2TIMManager.getConversationManager().addConversationListener(ConversationListenerAdapter(conversationListener))
    }

    override fun fetchGroupList(completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().getConversationGroupList(object : V2TIMValueCallback<List<String>> {
            override fun onSuccess(names: List<String>?) {
                groupList.value = names.orEmpty()
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                completion?.onFailure(code, desc ?: "")
            }
        })
    }

    override fun createGroup(groupName: String, conversationIDList: List<String>, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().createConversationGroup(groupName, conversationIDList, OperationCallback(completion) {
            groupList.update { if (groupName in it) it else it + groupName }
        })
    }

    override fun deleteGroup(groupName: String, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().deleteConversationGroup(groupName, object : CompletionCallback(completion) {
            override fun onSuccess() {
                groupList.update { it - groupName }
                super.onSuccess()
            }
        })
    }

    override fun renameGroup(oldName: String, newName: String, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().renameConversationGroup(oldName, newName, object : CompletionCallback(completion) {
            override fun onSuccess() {
                groupList.update { list -> list.map { if (it == oldName) newName else it } }
                super.onSuccess()
            }
        })
    }

    override fun addConversationsToGroup(groupName: String, conversationIDList: List<String>, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().addConversationsToGroup(groupName, conversationIDList, OperationCallback(completion))
    }

    override fun deleteConversationsFromGroup(groupName: String, conversationIDList: List<String>, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().deleteConversationsFromGroup(groupName, conversationIDList, OperationCallback(completion))
    }

    /**
     * The first conversation the SDK refused fails the whole call; onDone runs before a success
     * is reported.
     */
    private class OperationCallback(
        private val completion: CompletionHandler?,
        private val onDone: () -> Unit = {}
    ) : V2TIMValueCallback<List<V2TIMConversationOperationResult>> {
        override fun onSuccess(results: List<V2TIMConversationOperationResult>?) {
            val failed = results?.firstOrNull { it.resultCode != 0 }
            if (failed != null) {
                completion?.onFailure(failed.resultCode, failed.resultInfo ?: "")
                return
            }
            onDone()
            completion?.onSuccess()
        }

        override fun onError(code: Int, desc: String?) {
            completion?.onFailure(code, desc ?: "")
        }
    }
}
