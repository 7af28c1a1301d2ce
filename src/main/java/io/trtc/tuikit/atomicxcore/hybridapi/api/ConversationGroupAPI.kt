package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure

/**
 * Routes bridge requests to a ConversationGroupStore by api name; the group list lands in the
 * store's state.
 */
internal class ConversationGroupAPI {

    fun callAPI(store: ConversationGroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val completion = chatCompletionHandler(request, callback)
        val groupName = request.param<String>("groupName") ?: ""
        val conversationIDList = request.stringListParam("conversationIDList")
        when (request.api) {
            "fetchGroupList" -> store.fetchGroupList(completion)
            "createGroup" -> store.createGroup(groupName, conversationIDList, completion)
            "deleteGroup" -> store.deleteGroup(groupName, completion)
            "renameGroup" -> store.renameGroup(request.param("oldName") ?: "", request.param("newName") ?: "", completion)
            "addConversationsToGroup" -> store.addConversationsToGroup(groupName, conversationIDList, completion)
            "deleteConversationsFromGroup" -> store.deleteConversationsFromGroup(groupName, conversationIDList, completion)
            else -> callback(chatFailure(request, 6017, "Unknown api: ${request.api} in ConversationGroup"))
        }
    }
}
