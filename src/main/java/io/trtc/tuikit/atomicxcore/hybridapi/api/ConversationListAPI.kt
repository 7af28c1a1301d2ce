/*
 * Routes hybrid bridge requests for the conversation list onto a ConversationListStore. callAPI
 * picks a handler by the request's api name. Each handler pulls its arguments out of the request's
 * params map, using fixed defaults, and the store's result comes back through a completion handler
 * built from the request and callback. Three private parsers turn loosely typed params (maps, JSON
 * strings, numbers, lists) into a fetch option, a mark type and a list of IDs.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import com.google.gson.Gson
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationFetchOption
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationMarkType
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * Holds no state of its own, so one instance can serve any store and any number of requests.
 */
internal class ConversationListAPI {

    fun callAPI(store: ConversationListStore, request: HybridRequest, callback: (String) -> Unit) {
        // An api name not listed here is answered at once with a failure carrying code 6017 and
        // the unknown name, and the store is never called.
        when (request.api) {
            "fetchConversationList" -> fetchConversationList(store, request, callback)
            "fetchMoreConversationList" -> fetchMoreConversationList(store, request, callback)
            "fetchConversationInfo" -> fetchConversationInfo(store, request, callback)
            "clearConversationUnreadCount" -> clearConversationUnreadCount(store, request, callback)
            "clearConversationMessages" -> clearConversationMessages(store, request, callback)
            "setConversationDraft" -> setConversationDraft(store, request, callback)
            "muteConversation" -> muteConversation(store, request, callback)
            "markConversation" -> markConversation(store, request, callback)
            "pinConversation" -> pinConversation(store, request, callback)
            "deleteConversation" -> deleteConversation(store, request, callback)
            "getConversationTotalUnreadCount" -> getConversationTotalUnreadCount(store, request, callback)
            else -> callback(chatFailure(
                request, 6017,
                "Unknown api: ${request.api} in ConversationList"
            ))
        }
    }

    private fun fetchConversationList(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // A missing, malformed or unparseable option falls back to a default
        // ConversationFetchOption, so the fetch still runs instead of failing on bad params.
        store.fetchConversationList(
            parseConversationFetchOption(request.params?.get("option")) ?: ConversationFetchOption(),
            chatCompletionHandler(request, callback)
        )
    }

    private fun fetchMoreConversationList(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // Reads no params, so any arguments sent with this request are ignored.
        store.fetchMoreConversationList(chatCompletionHandler(request, callback))
    }

    private fun fetchConversationInfo(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // A missing or non-String conversationID is passed on as an empty string rather than
        // rejected here. The same rule holds for every handler below that reads conversationID.
        store.fetchConversationInfo(
            request.params?.get("conversationID") as? String ?: "",
            chatCompletionHandler(request, callback)
        )
    }

    private fun clearConversationUnreadCount(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        store.clearConversationUnreadCount(
            request.params?.get("conversationID") as? String ?: "",
            chatCompletionHandler(request, callback)
        )
    }

    private fun clearConversationMessages(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        store.clearConversationMessages(
            request.params?.get("conversationID") as? String ?: "",
            chatCompletionHandler(request, callback)
        )
    }

    private fun setConversationDraft(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // Unlike the ID, draft has no default: a missing or non-String draft reaches the store as
        // null.
        store.setConversationDraft(
            request.params?.get("conversationID") as? String ?: "",
            request.params?.get("draft") as? String,
            chatCompletionHandler(request, callback)
        )
    }

    private fun muteConversation(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // A missing or non-Boolean mute is read as false, so the store receives mute=false.
        store.muteConversation(
            request.params?.get("conversationID") as? String ?: "",
            request.params?.get("mute") as? Boolean ?: false,
            chatCompletionHandler(request, callback)
        )
    }

    private fun markConversation(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // The ID list becomes empty when absent or of another type. markType falls back to UNREAD
        // when absent or unmatched, and enable falls back to false.
        store.markConversation(
            parseStringList(request.params?.get("conversationIDList")),
            parseConversationMarkType(request.params?.get("markType")) ?: ConversationMarkType.UNREAD,
            request.params?.get("enable") as? Boolean ?: false,
            chatCompletionHandler(request, callback)
        )
    }

    private fun pinConversation(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // As with mute, a missing or non-Boolean pin is sent as false.
        store.pinConversation(
            request.params?.get("conversationID") as? String ?: "",
            request.params?.get("pin") as? Boolean ?: false,
            chatCompletionHandler(request, callback)
        )
    }

    private fun deleteConversation(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        store.deleteConversation(
            request.params?.get("conversationID") as? String ?: "",
            chatCompletionHandler(request, callback)
        )
    }

    private fun getConversationTotalUnreadCount(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // Takes no params; the count comes only from the store through the completion handler.
        store.getConversationTotalUnreadCount(chatCompletionHandler(request, callback))
    }

    /**
     * Accepts either form of JSON object. A Map is re-serialised with a plain Gson and then
     * decoded with sharedGson, so both forms go through the same sharedGson mapping. Any decode
     * exception yields null, which fetchConversationList turns into a default option.
     */
    private fun parseConversationFetchOption(value: Any?): ConversationFetchOption? = when (value) {
        is Map<*, *> -> {
            val json = Gson().toJson(value)
            try {
                sharedGson.fromJson(json, ConversationFetchOption::class.java)
            } catch (e: Exception) {
                null
            }
        }
        is String -> try {
            sharedGson.fromJson(value, ConversationFetchOption::class.java)
        } catch (e: Exception) {
            null
        }
        else -> null
    }

    /**
     * Resolves by numeric value or by enum name. A Number is compared as a Long, so 2 and 2.0 both
     * match value 2, and 2.9 is truncated to 2. A String is first tried as an exact,
     * case-sensitive constant name, then as a whole number: "UNREAD" matches by name, and "2"
     * matches by value 2. Any other type, or no match, gives null.
     */
    private fun parseConversationMarkType(value: Any?): ConversationMarkType? = when (value) {
        is Number -> ConversationMarkType.entries.firstOrNull { it.value == value.toLong() }
        is String -> ConversationMarkType.entries.firstOrNull { it.name == value }
            ?: value.toLongOrNull()?.let { longValue ->
                ConversationMarkType.entries.firstOrNull { it.value == longValue }
            }
        else -> null
    }

    /**
     * A List keeps only its String elements, so ["a", 1, "b"] becomes ["a", "b"]. A String is
     * decoded as a JSON array, and a null decode result becomes an empty list. Any other type
     * gives an empty list.
     */
    private fun parseStringList(value: Any?): List<String> {
        return when (value) {
            is List<*> -> value.filterIsInstance<String>()
            is String -> sharedGson.fromJson(value, Array<String>::class.java)?.toList().orEmpty()
            else -> emptyList()
        }
    }
}
