/*
 * Applies incoming IM message events, keyed by event name, to the message lists of weakly held
 * listeners. addObserver files a listener under an event name, and notifyObservers later looks
 * that name up and walks a snapshot of its listeners. Each live listener is cast to
 * RepositoryHolder, and its repository's messageListFlow is rewritten through update, so a
 * concurrent write makes the lambda retry instead of losing an edit. Most branches act only on
 * HISTORY lists, and the send-related ones also need the event's conversationID to equal the
 * repository's. Cleared references are pruned lazily by both methods, and no explicit removal
 * exists.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageListType
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.impl.message.RepositoryHolder
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * Centralized event dispatcher for MessageListStoreImpl observers.
 *
 * Maintains a global ConcurrentHashMap<String, CopyOnWriteArrayList<WeakReference<MessageEventListener>>>.
 * Thread safety:
 * - ConcurrentHashMap: thread-safe concurrent read/write operations
 * - CopyOnWriteArrayList: thread-safe iteration without ConcurrentModificationException
 *
 * The map is used to find all stores observing an event and notify them.
 */
internal object MessageEventDispatcher {

    /**
     * Global map: eventKey -> CopyOnWriteArrayList<stores>
     * Thread safety: ConcurrentHashMap for outer map, CopyOnWriteArrayList for inner list
     */
    private val observersByEvent = ConcurrentHashMap<String, CopyOnWriteArrayList<WeakReference<MessageEventListener>>>()

    /**
     * Add an observer for the specified event key
     */
    fun addObserver(name: String, observer: MessageEventListener) {
        // The ConcurrentMap overload of getOrPut uses putIfAbsent, so callers racing on a new name
        // end up sharing one list.
        val observers = observersByEvent.getOrPut(name) { CopyOnWriteArrayList() }
        // Clean up dead references and prevent duplicate
        observers.removeAll { it.get() == null }
        // Duplicates are judged by identity (===), so registering the same instance twice is a
        // no-op, while two distinct but equal listeners are both kept.
        if (!observers.any { it.get() === observer }) {
            observers.add(WeakReference(observer))
        }
    }

    /**
     * Notify the observers of the specified event
     * Use CopyOnWriteArrayList for thread-safe iteration without ConcurrentModificationException
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun notifyObservers(name: String, data: Map<String, Any>) {
        // ConcurrentHashMap.get is thread-safe
        val observers = observersByEvent[name] ?: return

        // CopyOnWriteArrayList iteration is thread-safe (snapshot at iteration start)
        observers.forEach { weakRef ->
            val store = weakRef.get()
            // WeakReference has identity equality, so remove drops only this entry; the iteration
            // snapshot is unaffected by the removal.
            if (store == null) {
                // Remove dead reference
                observers.remove(weakRef)
                // Every return@forEach in this loop skips only the current listener, so the
                // remaining listeners are still notified.
                return@forEach
            }

            // Cast to access internal structures
            val storeImpl = store as RepositoryHolder
            // Every listener must also be a RepositoryHolder because the cast is unchecked; all
            // edits below go to the repository's shared state rather than to the listener.
            val storeInternal = storeImpl.repository

            // Names are matched as exact strings, and a name without a branch reaches no listener
            // state.
            when (name) {
                // Global Events (which are broadcast to all observer stores)
                "onMessageRecalled" -> {
                    // A recall is applied to every HISTORY listener regardless of conversation,
                    // relying on the message ID alone to pick the entry.
                    if (storeInternal.messageListType != MessageListType.HISTORY) return@forEach

                    val msgID = data["messageID"] as? String ?: return@forEach
                    val messageListFlow = storeInternal.messageListFlow

                    // HISTORY: modify directly in messageListFlow
                    // Atomic update using compareAndSet to prevent data loss
                    messageListFlow.update { msgList ->
                        msgList.map { msg ->
                            if (msg.msgID == msgID && msg.status != MessageStatus.RECALLED) {
                                // Messages already marked RECALLED are left as they are, so a
                                // repeated recall event changes nothing; without a rawMessage the
                                // recall notice list is null.
                                val recallMessageList = msg.rawMessage?.let {
                                    listOf(ImMessageConverter.buildRecallMessage(it, null, null))
                                }
                                // The entry keeps its position but turns into a SYSTEM message
                                // whose body holds only the recall notice, replacing the original
                                // content.
                                msg.copy(
                                    status = MessageStatus.RECALLED,
                                    messageBody = MessageBody(systemMessage = recallMessageList),
                                    messageType = MessageType.SYSTEM
                                )
                            } else {
                                msg
                            }
                        }
                    }
                }

                "onMessageDeleted" -> {
                    if (storeInternal.messageListType != MessageListType.HISTORY) return@forEach

                    // The list is cast without checking element types; a missing, non-list or
                    // empty value ends handling for this listener.
                    val messageIDListAny = data["messageIDList"] as? List<*> ?: return@forEach
                    if (messageIDListAny.isEmpty()) return@forEach
                    // As a Set, each lookup below is constant time, and repeated IDs in the event
                    // collapse to one.
                    val messageIDList = messageIDListAny.toSet() // Convert to Set for O(1) lookup
                    val messageListFlow = storeInternal.messageListFlow

                    // HISTORY: remove directly from messageListFlow
                    val messageList = messageListFlow.value
                    // The matching entries are collected before removal so the DeleteMessages
                    // event can carry the full removed MessageInfo objects; entries with a null
                    // msgID never match.
                    val deletedMessages = messageList.filter {
                        it.msgID != null && messageIDList.contains(it.msgID)
                    }

                    // Entries whose msgID is null are always kept, mirroring the filter above.
                    messageListFlow.update { msgList ->
                        msgList.filter { it.msgID == null || !messageIDList.contains(it.msgID) }
                    }

                    // No event is dispatched when none of the IDs were loaded in this list, e.g.
                    // deleting ["x"] from a list holding only "a" and "b".
                    if (deletedMessages.isNotEmpty()) {
                        storeInternal.dispatchEvent(MessageEvent.DeleteMessages(deletedMessages))
                    }
                }

                "onChatHistoryMessageCleared", "onConversationHistoryMessageCleared" -> {
                    // Clearing is delegated to the repository with the raw event data; unlike
                    // other branches there is no list-type check here, and both event names share
                    // this path.
                    storeInternal.onConversationHistoryCleared(data)
                }

                "onMessagePinned" -> {
                    // Pinning needs both a String messageID and a Boolean isPinned; either missing
                    // drops the event for this listener.
                    if (storeInternal.messageListType != MessageListType.HISTORY) return@forEach

                    val msgID = data["messageID"] as? String ?: return@forEach
                    val isPinned = data["isPinned"] as? Boolean ?: return@forEach
                    val messageListFlow = storeInternal.messageListFlow

                    // HISTORY: update directly in messageListFlow
                    messageListFlow.update { list ->
                        list.map { msg ->
                            if (msg.msgID == msgID) {
                                // The flag is written even when it already has that value, which
                                // still yields a new list for the flow.
                                msg.copy(isPinned = isPinned)
                            } else {
                                msg
                            }
                        }
                    }
                }

                // Group events (need conversationID routing)
                "onMessageSendProgress" -> {
                    if (storeInternal.messageListType != MessageListType.HISTORY) return@forEach

                    val eventConversationID = data["conversationID"] as? String ?: return@forEach
                    val msgID = data["messageID"] as? String ?: return@forEach
                    // The cast accepts only an Int, so a progress value sent as a Long or Double
                    // is ignored; with 42 the matching entry gets progress = 42.
                    val progress = data["progress"] as? Int ?: return@forEach

                    // Routing by conversation keeps a send in one chat from touching another
                    // chat's list that happens to hold the same ID.
                    if (eventConversationID != storeInternal.conversationID) return@forEach
                    val messageListFlow = storeInternal.messageListFlow

                    // HISTORY: update directly in messageListFlow
                    messageListFlow.update { list ->
                        list.map { msg ->
                            if (msg.msgID == msgID) {
                                msg.copy(progress = progress)
                            } else {
                                msg
                            }
                        }
                    }
                }

                "onMessageSendSuccess" -> {
                    if (storeInternal.messageListType != MessageListType.HISTORY) return@forEach

                    val eventConversationID = data["conversationID"] as? String ?: return@forEach
                    val msgID = data["messageID"] as? String ?: return@forEach

                    if (eventConversationID != storeInternal.conversationID) return@forEach
                    val messageListFlow = storeInternal.messageListFlow

                    // HISTORY: update directly in messageListFlow
                    messageListFlow.update { list ->
                        list.map { msg ->
                            if (msg.msgID == msgID) {
                                // On success the entry is rebuilt from its rawMessage, so fields
                                // the send has filled in there show up in the list; without a
                                // rawMessage the entry stays unchanged.
                                msg.rawMessage?.let {
                                    val messageInfo = ImMessageConverter.toMessageInfo(it)
                                    // receipt, extensionList and reactionList are taken from the
                                    // current entry, overriding whatever the rebuild produced for
                                    // them.
                                    messageInfo.copy(
                                        receipt = msg.receipt,
                                        extensionList = msg.extensionList,
                                        reactionList = msg.reactionList
                                    )
                                } ?: msg
                            } else {
                                msg
                            }
                        }
                    }
                }

                "onMessageSendFailed" -> {
                    if (storeInternal.messageListType != MessageListType.HISTORY) return@forEach

                    val eventConversationID = data["conversationID"] as? String ?: return@forEach
                    val msgID = data["messageID"] as? String ?: return@forEach

                    if (eventConversationID != storeInternal.conversationID) return@forEach
                    val messageListFlow = storeInternal.messageListFlow

                    // HISTORY: update directly in messageListFlow
                    messageListFlow.update { list ->
                        list.map { msg ->
                            if (msg.msgID == msgID) {
                                // Only the status changes; progress and body keep their last
                                // values.
                                msg.copy(status = MessageStatus.SEND_FAIL)
                            } else {
                                msg
                            }
                        }
                    }
                }

                "onVoiceConvertedToText" -> {
                    if (storeInternal.messageListType != MessageListType.HISTORY) return@forEach

                    val msgID = data["messageID"] as? String ?: return@forEach
                    val language = data["language"] as? String ?: return@forEach
                    val asrText = data["asrText"] as? String ?: return@forEach
                    val messageListFlow = storeInternal.messageListFlow

                    // HISTORY: update directly in messageListFlow
                    messageListFlow.update { list ->
                        list.map { msg ->
                            if (msg.msgID == msgID) {
                                // A null body stays null, so the recognized text is dropped for
                                // messages without a body.
                                msg.copy(
                                    messageBody = msg.messageBody?.copy(
                                        language = language,
                                        asrText = asrText
                                    )
                                ).also { updated ->
                                    // Sync changes to rawMessage (V2TIMMessage) as well.
                                    if (asrText.isNotEmpty()) {
                                        // Local custom data is written only for non-empty text, so
                                        // an empty result updates the body but leaves the stored
                                        // text on the raw message untouched.
                                        updated.rawMessage?.let { rawMessage ->
                                            try {
                                                // Stored data that isn't valid JSON is replaced by a
                                                // fresh object, discarding its previous content.
                                                val customObject = rawMessage.localCustomData?.let {
                                                    try {
                                                        JSONObject(it)
                                                    } catch (e: Exception) {
                                                        JSONObject()
                                                    }
                                                } ?: JSONObject()
                                                // update may rerun this lambda under contention; the
                                                // write stores the same value each time, so repeats
                                                // are harmless. Any failure is swallowed and the
                                                // list update still applies.
                                                customObject.put("voice_to_text", asrText)
                                                rawMessage.setLocalCustomData(customObject.toString())
                                            } catch (e: Exception) {
                                                // ignore
                                            }
                                        }
                                    }
                                }
                            } else {
                                msg
                            }
                        }
                    }
                }

                "onMessageTranslated" -> {
                    if (storeInternal.messageListType != MessageListType.HISTORY) return@forEach

                    val msgID = data["messageID"] as? String ?: return@forEach
                    val targetLanguage = data["targetLanguage"] as? String ?: return@forEach
                    // The cast to Map<String, String> is unchecked, so the value types are not
                    // verified at this point.
                    val translatedTextMap = data["translatedTextMap"] as? Map<String, String> ?: return@forEach

                    val messageListFlow = storeInternal.messageListFlow

                    // HISTORY: update directly in messageListFlow
                    messageListFlow.update { list ->
                        list.map { msg ->
                            if (msg.msgID == msgID) {
                                msg.copy(
                                    messageBody = msg.messageBody?.let { body ->
                                        val newTranslatedText = (body.translatedText?.toMutableMap() ?: mutableMapOf()).apply {
                                            // Incoming languages overwrite existing ones while
                                            // others are kept: existing {de:"hallo"} merged with
                                            // {de:"guten tag", fr:"salut"} gives {de:"guten tag",
                                            // fr:"salut"}.
                                            translatedTextMap.forEach { (lang, text) ->
                                                put(lang, text)
                                            }
                                        }
                                        body.copy(
                                            targetLanguage = targetLanguage,
                                            translatedText = newTranslatedText
                                        )
                                    }
                                ).also { updated ->
                                    // Sync changes to rawMessage (V2TIMMessage) as well.
                                    updated.rawMessage?.let { rawMessage ->
                                        try {
                                            val customObject = rawMessage.localCustomData?.let {
                                                try {
                                                    JSONObject(it)
                                                } catch (e: Exception) {
                                                    JSONObject()
                                                }
                                            } ?: JSONObject()
                                            // The raw message gets only the incoming map, so its
                                            // stored translation object loses languages that the
                                            // merged body keeps.
                                            val translationObject = JSONObject().apply {
                                                translatedTextMap.forEach { (lang, text) ->
                                                    put(lang, text)
                                                }
                                            }
                                            customObject.put("text_translation", translationObject)
                                            // The target language is stored next to the
                                            // translations so both can be read back from the raw
                                            // message's local data.
                                            customObject.put("text_translation_language", targetLanguage)
                                            rawMessage.setLocalCustomData(customObject.toString())
                                        } catch (e: Exception) {
                                            // ignore
                                        }
                                    }
                                }
                            } else {
                                msg
                            }
                        }
                    }
                }

                "onMessageSendBegin" -> {
                    // Outgoing messages enter the list only through this event, and only for the
                    // HISTORY list of the matching conversation.
                    if (storeInternal.messageListType != MessageListType.HISTORY) return@forEach

                    val eventConversationID = data["conversationID"] as? String ?: return@forEach
                    // The event carries a ready MessageInfo, so no conversion from the raw message
                    // happens here.
                    val messageInfo = data["message"] as? MessageInfo ?: return@forEach

                    if (eventConversationID != storeInternal.conversationID) return@forEach
                    val messageListFlow = storeInternal.messageListFlow

                    // HISTORY: drop an earlier copy of a resent message, then append it
                    if (messageInfo.status != MessageStatus.INIT) {
                        // A status other than INIT marks a resend: the old copy is removed so the
                        // message moves to the end, e.g. [a, b, c] with b resent becomes [a, c,
                        // b].
                        messageListFlow.update { list ->
                            list.filter { it.msgID != messageInfo.msgID }
                        }
                    }
                    // A fresh INIT message is appended without any duplicate check.
                    messageListFlow.update { list ->
                        list + messageInfo
                    }

                    // Listeners hear SendMessage only after the list already contains the message,
                    // so a handler reading the flow sees it.
                    storeInternal.dispatchEvent(MessageEvent.SendMessage(messageInfo))
                }

            }
        }
    }
}
