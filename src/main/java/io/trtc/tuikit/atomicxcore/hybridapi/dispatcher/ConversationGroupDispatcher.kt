/*
 * Forwards the conversation group store's group list to hybrid listeners, either once on request
 * for a "groupList" key or on every change through the collector that startObserving launches,
 * always wrapped in a map keyed "groupList".
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

internal class ConversationGroupDispatcher(
    private val store: ConversationGroupStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (listenerId: String, callbackJson: String) -> Unit,
) : Dispatcher(onEvent) {

    override fun dispatchCurrentState(key: HybridListenerKey) {
        // A key with any other name sends nothing.
        if (key.name == "groupList") {
            val value = store.conversationGroupState.groupList.value
            dispatchEvent(key, mapOf("groupList" to value))
        }
    }

    override fun startObserving() {
        observerScope.launch {
            // Events carry the template key renamed to "groupList", not a key passed in by a
            // listener.
            store.conversationGroupState.groupList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "groupList"), mapOf("groupList" to value))
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }
}
