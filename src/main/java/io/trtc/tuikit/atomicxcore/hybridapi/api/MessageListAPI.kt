/*
 * Bridges named message-list requests from a hybrid caller onto a MessageListStore. callAPI picks
 * a handler by request.api. Each handler pulls its arguments from the untyped params map and turns
 * them into typed values with the parse helpers. It then calls the matching store method, passing
 * a completion handler built from the request and callback. The parse helpers accept
 * already-decoded maps and lists or JSON strings, and they return null or an empty list for input
 * they cannot read, so handlers use defaults instead of failing. The class holds no state.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.message.MessageFetchDirection
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.message.MessageForwardOption
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore
import io.trtc.tuikit.atomicxcore.api.message.MessageMediaFileType
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class MessageListAPI {

    fun callAPI(store: MessageListStore, request: HybridRequest, callback: (String) -> Unit) {
        // Dispatch is by exact, case-sensitive name; any other name is answered at once with
        // failure code 6017 and the store is never called.
        when (request.api) {
            "sendMessageReadReceipts" -> sendMessageReadReceipts(store, request, callback)
            "fetchMessageReactions" -> fetchMessageReactions(store, request, callback)
            "fetchMessageList" -> fetchMessageList(store, request, callback)
            "fetchMoreMessageList" -> fetchMoreMessageList(store, request, callback)
            "forwardMessages" -> forwardMessages(store, request, callback)
            "downloadMessageResource" -> downloadMessageResource(store, request, callback)
            "deleteMessages" -> deleteMessages(store, request, callback)
            else -> callback(
                chatFailure(
                    request,
                    6017,
                    "Unknown api: " + request.api + " in MessageList"
                )
            )
        }
    }

    private fun deleteMessages(store: MessageListStore, request: HybridRequest, callback: (String) -> Unit) {
        // An absent or unreadable messageList becomes an empty list, which is still passed on to
        // the store.
        val messageList = parseMessageInfoList(request.params?.get("messageList"))
        store.deleteMessages(messageList, chatCompletionHandler(request, callback))
    }

    private fun downloadMessageResource(store: MessageListStore, request: HybridRequest, callback: (String) -> Unit) {
        // A missing or unparsable message is replaced by a default MessageInfo and the resource
        // type defaults to THUMB_IMAGE, so the store call is made even with no usable params.
        val message = parseMessageInfo(request.params?.get("message")) ?: MessageInfo()
        val resourceType = parseMessageMediaFileType(request.params?.get("resourceType"))
            ?: MessageMediaFileType.THUMB_IMAGE
        store.downloadMessageResource(message, resourceType, chatCompletionHandler(request, callback))
    }

    private fun fetchMessageList(store: MessageListStore, request: HybridRequest, callback: (String) -> Unit) {
        val option = parseMessageFetchOption(request.params?.get("option")) ?: MessageFetchOption()
        store.fetchMessageList(option, chatCompletionHandler(request, callback))
    }

    private fun fetchMessageReactions(store: MessageListStore, request: HybridRequest, callback: (String) -> Unit) {
        val messageList = parseMessageInfoList(request.params?.get("messageList"))
        // Any JSON number is accepted and truncated, e.g. 5.9 becomes 5; a missing or non-number
        // value, including the string "5", yields 0.
        val maxUserCount = (request.params?.get("maxUserCountPerReaction") as? Number)?.toInt() ?: 0
        store.fetchMessageReactions(messageList, maxUserCount, chatCompletionHandler(request, callback))
    }

    private fun fetchMoreMessageList(store: MessageListStore, request: HybridRequest, callback: (String) -> Unit) {
        // Direction may arrive as an enum name, a number or a numeric string; anything that
        // matches no entry falls back to OLDER.
        val direction = parseMessageFetchDirection(request.params?.get("direction"))
            ?: MessageFetchDirection.OLDER
        store.fetchMoreMessageList(direction, chatCompletionHandler(request, callback))
    }

    private fun forwardMessages(store: MessageListStore, request: HybridRequest, callback: (String) -> Unit) {
        val messageList = parseMessageInfoList(request.params?.get("messageList"))
        val option = parseMessageForwardOption(request.params?.get("forwardOption")) ?: MessageForwardOption()
        // Only an actual string is used; a numeric ID or an absent key falls back to an empty
        // string.
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        store.forwardMessages(messageList, option, conversationID, chatCompletionHandler(request, callback))
    }

    // Matches by numeric value, or by name with a fallback to a numeric string.
    private fun parseMessageFetchDirection(value: Any?): MessageFetchDirection? {
        return when (value) {
            is Number -> MessageFetchDirection.entries.find { it.value == value.toInt() }
            is String -> {
                // Name lookup runs first, so "OLDER" matches by name, while "1" misses every name
                // and is then compared against each entry's value as the integer 1.
                MessageFetchDirection.entries.find { it.name == value }
                    ?: value.toIntOrNull()?.let { intValue ->
                        MessageFetchDirection.entries.find { it.value == intValue }
                    }
            }
            else -> null
        }
    }

    private fun parseMessageFetchOption(value: Any?): MessageFetchOption? {
        return when (value) {
            is Map<*, *> -> {
                // The bridge delivers decoded JSON as a generic map, so it is serialised back to
                // JSON and read again by Gson to get the typed option; any Gson error yields null
                // and the caller's default.
                val json = sharedGson.toJson(value)
                try { sharedGson.fromJson(json, MessageFetchOption::class.java) } catch (_: Exception) { null }
            }
            is String -> try { sharedGson.fromJson(value, MessageFetchOption::class.java) } catch (_: Exception) { null }
            else -> null
        }
    }

    private fun parseMessageForwardOption(value: Any?): MessageForwardOption? {
        return when (value) {
            is Map<*, *> -> {
                val json = sharedGson.toJson(value)
                // Same round trip as the fetch option: a map or JSON string goes in, and any Gson
                // failure gives null.
                try { sharedGson.fromJson(json, MessageForwardOption::class.java) } catch (_: Exception) { null }
            }
            is String -> try { sharedGson.fromJson(value, MessageForwardOption::class.java) } catch (_: Exception) { null }
            else -> null
        }
    }

    private fun parseMessageInfo(value: Any?): MessageInfo? {
        // Used both for a single message and for each element of a message list.
        return when (value) {
            is Map<*, *> -> try { sharedGson.fromJson(sharedGson.toJson(value), MessageInfo::class.java) } catch (_: Exception) { null }
            is String -> try { sharedGson.fromJson(value, MessageInfo::class.java) } catch (_: Exception) { null }
            else -> null
        }
    }

    private fun parseMessageInfoList(value: Any?): List<MessageInfo> {
        // A list is parsed element by element and unreadable elements are dropped, e.g. three
        // entries with one malformed give two messages; a JSON string must parse as a whole array,
        // otherwise the result is empty.
        return when (value) {
            is List<*> -> value.mapNotNull { parseMessageInfo(it) }
            is String -> try { sharedGson.fromJson(value, Array<MessageInfo>::class.java)?.toList().orEmpty() } catch (_: Exception) { emptyList() }
            else -> emptyList()
        }
    }

    // Matches by numeric value, or by name with a fallback to a numeric string.
    private fun parseMessageMediaFileType(value: Any?): MessageMediaFileType? {
        return when (value) {
            is Number -> MessageMediaFileType.entries.find { it.value == value.toInt() }
            is String -> {
                MessageMediaFileType.entries.find { it.name == value }
                    ?: value.toIntOrNull()?.let { intValue ->
                        MessageMediaFileType.entries.find { it.value == intValue }
                    }
            }
            else -> null
        }
    }

    private fun sendMessageReadReceipts(store: MessageListStore, request: HybridRequest, callback: (String) -> Unit) {
        // Read receipts are requested for whichever messages parsed; an empty list is not filtered
        // out here.
        val messageList = parseMessageInfoList(request.params?.get("messageList"))
        store.sendMessageReadReceipts(messageList, chatCompletionHandler(request, callback))
    }
}
