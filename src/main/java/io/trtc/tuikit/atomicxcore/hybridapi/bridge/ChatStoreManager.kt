/*
 * Routes chat-store calls from the hybrid bridge to native store objects, keyed by a canonical
 * form of each request's createStoreParams JSON. handleChatAPI sorts requests: createStore and
 * destroyStore manage the map of StoreEntry values, and every other api is forwarded by the
 * store's runtime type to one of the API objects. createStore must come first, because
 * dispatchRequest and the listener methods only find entries already in the map. Dispatchers built
 * alongside stores receive onEvent, and every reply goes back as a JSON string built by
 * chatSuccess or chatFailure.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import android.content.Context

import io.trtc.tuikit.atomicxcore.api.contact.ContactStore
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupStore
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberStore
import io.trtc.tuikit.atomicxcore.api.group.GroupStore
import io.trtc.tuikit.atomicxcore.api.message.MessageActionStore
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore
import io.trtc.tuikit.atomicxcore.api.message.MessageListType
import io.trtc.tuikit.atomicxcore.api.search.SearchStore
import io.trtc.tuikit.atomicxcore.hybridapi.api.ContactAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.ConversationGroupAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.ConversationListAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.GroupAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.GroupMemberAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.MessageActionAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.MessageInputAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.MessageListAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.SearchAPI
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.ContactDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.ConversationGroupDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.ConversationListDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.Dispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.GroupDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.GroupMemberDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.MessageActionDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.MessageListDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.SearchDispatcher
import com.google.gson.reflect.TypeToken
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import io.trtc.tuikit.atomicxcore.impl.contact.ContactStoreImpl
import io.trtc.tuikit.atomicxcore.impl.group.GroupStoreImpl
import io.trtc.tuikit.atomicxcore.impl.group.GroupMemberStoreImpl
import java.util.TreeMap

internal class ChatStoreManager(
  private val context: Context,
  private val onEvent: (eventName: String, eventInfo: String) -> Unit,
) {

  /**
   * Pairs a store with its dispatcher; dispatcher is null when createDispatcher has no branch for
   * the store's type, and MessageInputStore is not named there.
   */
  private data class StoreEntry(
    val store: Any,
    val dispatcher: Dispatcher?,
  )

  private val contactAPI = ContactAPI()
  private val groupAPI = GroupAPI()
  private val groupMemberAPI = GroupMemberAPI()
  private val conversationGroupAPI = ConversationGroupAPI()
  private val conversationListAPI = ConversationListAPI()
  private val messageActionAPI = MessageActionAPI()
  private val messageInputAPI = MessageInputAPI(context)
  private val messageListAPI = MessageListAPI()
  private val searchAPI = SearchAPI()

  /**
   * Keyed by the canonical createStoreParams string, so requests with the same params in a
   * different key order share one store; entries stay until destroyStore removes them.
   */
  private val storeEntryMap = mutableMapOf<String, StoreEntry>()

  /**
   * Returns false for requests whose storeName is not a chat store, leaving them to other
   * handlers. Any exception, such as a missing createStoreParams reaching a !! or malformed JSON
   * in Gson, is reported through callback with code 6017, and the method then returns false.
   */
  fun handleChatAPI(request: HybridRequest, callback: (String?) -> Unit): Boolean {
    return runCatching {
      if (request.isChatStoreRequest()) {
        request.toString()
        // Only createStore and destroyStore are consumed here; any other api needs a store that
        // already exists.
        if (!handleChatStoreLifecycleAPI(request, callback)) {
          dispatchRequest(request, callback)
        }
        true
      } else {
        false
      }
    }.onFailure { e ->
      e.message
      callback(chatFailure(request, 6017, e.message ?: "unknown error"))
    }.getOrDefault(false)
  }

  /**
   * Finds the dispatcher by the same canonical key used at creation. Returns true for any
   * chat-store key even when no store or dispatcher exists, and in that case the listener is not
   * added.
   */
  fun addListenerForChatStore(listenerKey: HybridListenerKey): Boolean {
    if (listenerKey.isChatStoreListenerKey()) {
      listenerKey.toString()
      val createStoreParams = listenerKey.parseCreateStoreParams()
      val dispatcher = storeEntryMap[createStoreParams]?.dispatcher
      if (dispatcher != null) {
        dispatcher.addListener(listenerKey)
      } else {
        listenerKey.toString()
      }
      return true
    }
    return false
  }

  /**
   * Mirrors addListenerForChatStore, including returning true when there is nothing to remove.
   */
  fun removeListenerForChatStore(listenerKey: HybridListenerKey): Boolean {
    if (listenerKey.isChatStoreListenerKey()) {
      listenerKey.toString()
      val createStoreParams = listenerKey.parseCreateStoreParams()
      val dispatcher = storeEntryMap[createStoreParams]?.dispatcher
      if (dispatcher != null) {
        dispatcher.removeListener(listenerKey)
      } else {
        listenerKey.toString()
      }
      return true
    }
    return false
  }

  /**
   * A second createStore with equivalent params replies success and keeps the existing store and
   * dispatcher. A missing createStoreParams or storeName throws at !!, which handleChatAPI turns
   * into a 6017 failure.
   */
  fun createStoreAndDispatcher(request: HybridRequest, callback: (String?) -> Unit) {
    val createStoreParams = request.parseCreateStoreParams()
    createStoreParams!!
    if (storeEntryMap.containsKey(createStoreParams)) {
      callback(chatSuccess(request))
      return
    }
    val storeName = request.parseStoreName()
    storeName!!
    // createStore reads the parsed map, while the map key is its canonical string.
    val store = createStore(storeName, request.parseCreateStoreParamsMap())
    if (store != null) {
      val dispatcher = createDispatcher(store, createStoreParams)
      storeEntryMap[createStoreParams] = StoreEntry(store, dispatcher)
      callback(chatSuccess(request))
    } else {
      callback(chatFailure(request, 6017, "Invalid params for createStore($storeName)"))
    }
  }

  /**
   * Stops the dispatcher's observation as the entry is dropped. A missing or already destroyed
   * store yields a 6017 failure, as does a request without createStoreParams, since null is never
   * a key.
   */
  fun destroyStoreAndDispatcher(request: HybridRequest, callback: (String?) -> Unit) {
    val createStoreParams = request.parseCreateStoreParams()
    val entry = storeEntryMap.remove(createStoreParams)
    if (entry != null) {
      entry.dispatcher?.stopObserving()
      callback(chatSuccess(request))
    } else {
      callback(chatFailure(request, 6017, "store not found"))
    }
  }

  /**
   * Null when nothing was created under this request's canonical params.
   */
  fun getStore(request: HybridRequest): Any? {
    val createStoreParams = request.parseCreateStoreParams()
    return storeEntryMap[createStoreParams]?.store
  }

  private fun handleChatStoreLifecycleAPI(request: HybridRequest, callback: (String?) -> Unit): Boolean {
    return when (request.api) {
      "createStore" -> {
        createStoreAndDispatcher(request, callback)
        true
      }
      "destroyStore" -> {
        destroyStoreAndDispatcher(request, callback)
        true
      }
      else -> false
    }
  }

  /**
   * Returns null for an unknown storeName, or for MessageAction without a parseable message;
   * createStoreAndDispatcher reports either as invalid params. Blank or missing IDs fall back to
   * an empty string instead of failing.
   */
  private fun createStore(storeName: String, params: Map<String, Any?>?): Any? {
    return when (storeName) {
      "Contact" -> ContactStoreImpl()
      "Group" -> GroupStoreImpl()
      "GroupMember" -> {
        val groupID = params?.get("groupID") as? String
        GroupMemberStoreImpl(groupID.takeIf { !it.isNullOrBlank() } ?: "")
      }
      "ConversationGroup" -> ConversationGroupStore.create()
      "ConversationList" -> ConversationListStore.create()
      "MessageAction" -> {
        val messageJson = params?.get("message") ?: return null
        val messageInfo = parseMessageInfo(messageJson) ?: return null
        MessageActionStore.create(messageInfo)
      }
      "MessageList" -> {
        val conversationID = (params?.get("conversationID") as? String)?.takeIf { it.isNotBlank() } ?: ""
        val messageListType = parseMessageListType(params?.get("messageListType"))
          ?: MessageListType.HISTORY
        MessageListStore.create(conversationID, messageListType)
      }
      "MessageInput" -> {
        val conversationID = (params?.get("conversationID") as? String)?.takeIf { it.isNotBlank() } ?: ""
        MessageInputStore.create(conversationID)
      }
      "Search" -> SearchStore.create()
      else -> null
    }
  }

  private fun createDispatcher(store: Any, createStoreParams: String): Dispatcher? {
    // Template key carrying the canonical createStoreParams; each branch copies it with the store
    // name, so the dispatcher receives the same createStoreParams that keys its entry.
    val baseInfo = HybridListenerKey(
      store = "",
      name = "",
      params = mapOf("createStoreParams" to createStoreParams),
    )
    // Branches are tried in order, so the first matching type decides the dispatcher if a store
    // fits more than one.
    return when (store) {
      is ContactStore -> ContactDispatcher(store, baseInfo.copy(store = "Contact"), onEvent)
      is GroupStore -> GroupDispatcher(store, baseInfo.copy(store = "Group"), onEvent)
      is GroupMemberStore -> GroupMemberDispatcher(store, baseInfo.copy(store = "GroupMember"), onEvent)
      is ConversationGroupStore -> ConversationGroupDispatcher(store, baseInfo.copy(store = "ConversationGroup"), onEvent)
      is ConversationListStore -> ConversationListDispatcher(store, baseInfo.copy(store = "ConversationList"), onEvent)
      is MessageActionStore -> MessageActionDispatcher(store, baseInfo.copy(store = "MessageAction"), onEvent)
      is MessageListStore -> MessageListDispatcher(store, baseInfo.copy(store = "MessageList"), onEvent)
      is SearchStore -> SearchDispatcher(store, baseInfo.copy(store = "Search"), onEvent)
      else -> null
    }
  }

  private fun dispatchRequest(request: HybridRequest, callback: (String?) -> Unit) {
    val store = getStore(request) ?: run {
      callback(chatFailure(request, 6017, "Chat store instance not found, call createStore first or check the parameters"))
      return
    }
    // The first matching type wins; a stored object that fits none replies with Unknown store
    // type.
    when (store) {
      is ConversationListStore -> conversationListAPI.callAPI(store, request, callback)
      is ConversationGroupStore -> conversationGroupAPI.callAPI(store, request, callback)
      is MessageListStore -> messageListAPI.callAPI(store, request, callback)
      is MessageInputStore -> messageInputAPI.callAPI(store, request, callback)
      is MessageActionStore -> messageActionAPI.callAPI(store, request, callback)
      is ContactStore -> contactAPI.callAPI(store, request, callback)
      is GroupStore -> groupAPI.callAPI(store, request, callback)
      is GroupMemberStore -> groupMemberAPI.callAPI(store, request, callback)
      is SearchStore -> searchAPI.callAPI(store, request, callback)
      else -> callback(chatFailure(request, 6017, "Unknown store type"))
    }
  }

  /**
   * A map is serialized to JSON and parsed again, so both shapes go through the same Gson mapping
   * into MessageInfo. Reached through handleChatAPI, malformed JSON throws and ends as a 6017
   * failure.
   */
  private fun parseMessageInfo(value: Any): MessageInfo? {
    return when (value) {
      is Map<*, *> -> sharedGson.fromJson(sharedGson.toJson(value), MessageInfo::class.java)
      is String -> sharedGson.fromJson(value, MessageInfo::class.java)
      else -> null
    }
  }

  /**
   * Numbers are compared after toInt, so 1 and 1.0 both select the entry whose value is 1. A
   * string is matched by name first; for example "2" misses the names, toIntOrNull gives 2, and
   * the entry with value 2 is chosen.
   */
  private fun parseMessageListType(value: Any?): MessageListType? {
    return when (value) {
      is Number -> MessageListType.entries.firstOrNull { it.value == value.toInt() }
      // A string may hold either the enum name or its numeric value
      is String ->
        MessageListType.entries.firstOrNull { it.name == value }
          ?: value.toIntOrNull()?.let { intValue ->
            MessageListType.entries.firstOrNull { it.value == intValue }
          }
      else -> null
    }
  }
}

private const val TAG = "ChatStoreManager"

/**
 * Adapts a CompletionHandler result to the same JSON reply shape, passing the failure code and
 * description through unchanged.
 */
fun chatCompletionHandler(request: HybridRequest, callback: (String) -> Unit): CompletionHandler {
    return object : CompletionHandler {
        override fun onSuccess() {
            callback(chatSuccess(request))
        }

        override fun onFailure(code: Int, desc: String) {
            callback(chatFailure(request, code, desc))
        }
    }
}

/**
 * Code 0 marks success; the canonical createStoreParams, or null when none was sent, is echoed
 * next to data in every reply.
 */
fun chatSuccess(request: HybridRequest, data: Any? = null): String {
    val createStoreParams = request.parseCreateStoreParams()
    return HybridResponse(
        request.api,
        0,
        "success",
        mapOf(
            "data" to data,
            "createStoreParams" to createStoreParams
        )
    ).toJson()
}

/**
 * Same shape as chatSuccess with the caller's code and message; this file uses 6017 for its own
 * errors.
 */
fun chatFailure(request: HybridRequest, code: Int, message: String, data: Any? = null): String {
    val createStoreParams = request.parseCreateStoreParams()
    return HybridResponse(
        request.api,
        code,
        message,
        mapOf(
            "data" to data,
            "createStoreParams" to createStoreParams
        )
    ).toJson()
}

/**
 * Decided only by the storeName field inside the createStoreParams JSON, not by the api name.
 */
internal fun HybridRequest.isChatStoreRequest(): Boolean {
    val storeName = parseStoreName()
    return storeName in ChatHybridStores.chatStoreNames
}

internal fun HybridListenerKey.isChatStoreListenerKey(): Boolean {
    val storeName = parseStoreName()
    return storeName in ChatHybridStores.chatStoreNames
}

/**
 * The canonical key string used by storeEntryMap and echoed in replies.
 */
private fun HybridRequest.parseCreateStoreParams(): String? {
    val map = parseCreateStoreParamsMap()
    return stringifyMapWithOrder(map)
}

private fun HybridRequest.parseStoreName(): String? {
    val map = parseCreateStoreParamsMap()
    return map?.get("storeName")?.toString()
}

private fun HybridListenerKey.parseStoreName(): String? {
    val map = parseCreateStoreParamsMap()
    return map?.get("storeName")?.toString()
}

private fun HybridListenerKey.parseCreateStoreParams(): String? {
    val map = parseCreateStoreParamsMap()
    return stringifyMapWithOrder(map)
}

/**
 * createStoreParams must arrive as a JSON string, not a nested object; a missing or non-string
 * value gives null, while malformed JSON throws from Gson.
 */
private fun HybridRequest.parseCreateStoreParamsMap(): Map<String, Any>? {
    val paramsStr = params?.get("createStoreParams") as? String ?: return null
    val mapType = object : TypeToken<Map<String, Any>>() {}.type
    return sharedGson.fromJson(paramsStr, mapType)
}

/**
 * Same parsing as the HybridRequest version, so listener keys and requests resolve to the same
 * canonical string.
 */
private fun HybridListenerKey.parseCreateStoreParamsMap(): Map<String, Any>? {
    val paramsStr = params?.get("createStoreParams") as? String ?: return null
    val mapType = object : TypeToken<Map<String, Any>>() {}.type
    return sharedGson.fromJson(paramsStr, mapType)
}

/**
 * Copies into a TreeMap ordered by descending key so the JSON text depends only on content.
 * Example: {"conversationID":"c1","storeName":"MessageList"} and the reversed order both become
 * {"storeName":"MessageList","conversationID":"c1"}. Only top-level keys are reordered; nested
 * objects keep their parsed order.
 */
private fun stringifyMapWithOrder(map: Map<String, Any>?): String? {
    if (map == null) {
        return null
    }
    val orderedMap = TreeMap<String, Any>(compareByDescending { it }).apply {
        putAll(map)
    }
    return sharedGson.toJson(orderedMap)
}
