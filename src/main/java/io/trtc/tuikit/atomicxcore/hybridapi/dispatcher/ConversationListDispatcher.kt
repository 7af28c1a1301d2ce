/*
 * Turns the three observable values of a conversation list store into hybrid events, each keyed by
 * its value's name. The first listener makes the base class call startObserving, which starts one
 * collector per value in the shared observer scope. Each collector stamps the template key with
 * that name, so the event reaches every listener with the same name and roomID. Each newly added
 * listener also gets the current value at once through dispatchCurrentState.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListState
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

internal class ConversationListDispatcher(
    private val store: ConversationListStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (keyJson: String, paramsJson: String) -> Unit,
) : Dispatcher(onEvent) {

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val s: ConversationListState = store.conversationListState
        // Any other key name gets no initial event.
        when (key.name) {
            "conversationList" -> dispatchEvent(key, mapOf("conversationList" to s.conversationList.value))
            "hasMoreConversation" -> dispatchEvent(key, mapOf("hasMoreConversation" to s.hasMoreConversation.value))
            "totalUnreadCount" -> dispatchEvent(key, mapOf("totalUnreadCount" to s.totalUnreadCount.value))
        }
    }

    override fun startObserving() {
        val s: ConversationListState = store.conversationListState
        // The event key keeps the template's roomID and listenerID; only the name changes, and
        // dispatchEvent decides which listeners match.
        observerScope.launch { s.conversationList.collect { v -> dispatchEvent(listenerKeyTemplate.copy(name = "conversationList"), mapOf("conversationList" to v)) } }
        observerScope.launch { s.hasMoreConversation.collect { v -> dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreConversation"), mapOf("hasMoreConversation" to v)) } }
        observerScope.launch { s.totalUnreadCount.collect { v -> dispatchEvent(listenerKeyTemplate.copy(name = "totalUnreadCount"), mapOf("totalUnreadCount" to v)) } }
    }

    override fun stopObserving() {
        // Runs only after the last key is removed, and the base class cancels the scope right
        // after, which ends the three collectors.
        keys.clear()
    }
}
