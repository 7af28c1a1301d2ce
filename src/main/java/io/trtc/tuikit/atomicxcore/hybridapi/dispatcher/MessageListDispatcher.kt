/*
 * Bridges a message list store to hybrid listeners by turning its state flows and its event flow
 * into keyed maps handed to dispatchEvent. dispatchCurrentState sends a one-off snapshot for a
 * single requested name. startObserving launches four collectors in observerScope that push later
 * emissions. Every outgoing key is a copy of listenerKeyTemplate with only its name replaced.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

class MessageListDispatcher(
    private val store: MessageListStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (String, String) -> Unit
) : Dispatcher(onEvent) {

    data class MessageEventPayload(
        val eventType: String,
        val data: Map<String, Any>
    )

    /**
     * Flattens each MessageEvent subtype into a name string and a data map; the when covers all
     * five cases, and only FetchMessages also carries the direction's value.
     */
    private fun toMessageEventPayload(event: MessageEvent): MessageEventPayload {
        return when (event) {
            is MessageEvent.FetchMessages -> MessageEventPayload("FetchMessages", mapOf("messageList" to event.messageList, "direction" to event.direction.value))
            is MessageEvent.FetchMoreMessages -> MessageEventPayload("FetchMoreMessages", mapOf("messageList" to event.messageList))
            is MessageEvent.SendMessage -> MessageEventPayload("SendMessage", mapOf("message" to event.message))
            is MessageEvent.RecvMessage -> MessageEventPayload("RecvMessage", mapOf("message" to event.message))
            is MessageEvent.DeleteMessages -> MessageEventPayload("DeleteMessages", mapOf("messageList" to event.messageList))
        }
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = store.messageListState

        // Names other than these three hit the empty else branch, so nothing is sent for them.
        when (key.name) {
            "messageList" -> dispatchEvent(key, mapOf("messageList" to state.messageList.value))
            "hasMoreNewerMessage" -> dispatchEvent(key, mapOf("hasMoreNewerMessage" to state.hasMoreNewerMessage.value))
            "hasMoreOlderMessage" -> dispatchEvent(key, mapOf("hasMoreOlderMessage" to state.hasMoreOlderMessage.value))
            else -> {}
        }
    }

    override fun startObserving() {
        val state = store.messageListState

        observerScope.launch {
            // collect suspends for as long as the flow runs, so each flow needs its own launch;
            // one coroutine holding all four would never reach the second collector.
            state.messageList.collect { messages ->
                dispatchEvent(listenerKeyTemplate.copy(name = "messageList"), mapOf("messageList" to messages))
            }
        }
        observerScope.launch {
            state.hasMoreOlderMessage.collect { has ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreOlderMessage"), mapOf("hasMoreOlderMessage" to has))
            }
        }
        observerScope.launch {
            state.hasMoreNewerMessage.collect { has ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreNewerMessage"), mapOf("hasMoreNewerMessage" to has))
            }
        }
        observerScope.launch {
            // All message events share the key name messageEvent, so listeners tell kinds apart by
            // the eventType entry.
            store.messageEventFlow.collect { event ->
                val payload = toMessageEventPayload(event)
                val eventKey = listenerKeyTemplate.copy(name = "messageEvent")
                dispatchEvent(eventKey, mapOf(
                    "eventType" to payload.eventType,
                    "data" to payload.data
                ))
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }
}
