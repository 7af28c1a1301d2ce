package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.message.MessageActionStore
import io.trtc.tuikit.atomicxcore.api.message.MessageExtension
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * Routes bridge requests to the MessageActionStore of one message by api name; member and
 * reaction lists land in the store's state.
 */
internal class MessageActionAPI {

    fun callAPI(store: MessageActionStore, request: HybridRequest, callback: (String) -> Unit) {
        val completion = chatCompletionHandler(request, callback)
        val reactionID = request.param<String>("reactionID") ?: ""
        val count = request.param<Int>("count") ?: 0
        when (request.api) {
            "deleteMessage" -> store.deleteMessage(completion)
            "convertVoiceToText" -> store.convertVoiceToText(request.param("language") ?: "", completion)
            "recallMessage" -> store.recallMessage(completion)
            "pinMessage" -> store.pinMessage(request.param("isPinned") ?: false, completion)
            "fetchMessageReadMembers" -> store.fetchMessageReadMembers(count, completion)
            "fetchMessageUnreadMembers" -> store.fetchMessageUnreadMembers(count, completion)
            "fetchMoreMessageMembers" -> store.fetchMoreMessageMembers(request.param("isRead") ?: false, completion)
            "addMessageReaction" -> store.addMessageReaction(reactionID, completion)
            "removeMessageReaction" -> store.removeMessageReaction(reactionID, completion)
            "fetchMessageReactionUsers" -> store.fetchMessageReactionUsers(reactionID, count, completion)
            "fetchMoreMessageReactionUsers" -> store.fetchMoreMessageReactionUsers(completion)
            "translateText" -> store.translateText(
                request.stringListParam("sourceTextList"),
                request.param("sourceLanguage"),
                request.param("targetLanguage") ?: "",
                completion
            )
            "setMessageExtensions" -> {
                // Entries that are not extension objects are dropped.
                val extensions = (request.params?.get("extensions") as? List<*>).orEmpty().mapNotNull {
                    try { sharedGson.fromJson(sharedGson.toJsonTree(it), MessageExtension::class.java) } catch (_: Exception) { null }
                }
                store.setMessageExtensions(extensions, completion)
            }
            "deleteMessageExtensions" -> store.deleteMessageExtensions(request.params?.get("keys")?.let { request.stringListParam("keys") }, completion)
            else -> callback(chatFailure(request, 6017, "Unknown api: ${request.api} in MessageAction"))
        }
    }
}
