/*
 * Bridges the contact store's four state fields (friend list, black list, friend application list
 * and unread application count) to hybrid listeners. dispatchCurrentState sends the present value
 * of one field when a listener key asks for it. startObserving follows every field and sends each
 * new value under a key copied from the template and given that field's name. Both paths pass
 * dispatchEvent a one-entry map whose key equals the listener key's name.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.contact.ContactStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

internal class ContactDispatcher(
    private val store: ContactStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (listenerId: String, callbackJson: String) -> Unit,
) : Dispatcher(onEvent) {

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = store.contactState
        // A key name other than these four falls through and nothing is dispatched.
        when (key.name) {
            "friendList" -> dispatchEvent(key, mapOf("friendList" to state.friendList.value))
            "blackList" -> dispatchEvent(key, mapOf("blackList" to state.blackList.value))
            "friendApplicationList" -> dispatchEvent(key, mapOf("friendApplicationList" to state.friendApplicationList.value))
            "friendApplicationUnreadCount" -> dispatchEvent(key, mapOf("friendApplicationUnreadCount" to state.friendApplicationUnreadCount.value))
        }
    }

    override fun startObserving() {
        val state = store.contactState
        // Each field gets its own coroutine because collect suspends, so a second collect in the
        // same coroutine would not start while the first is still collecting.
        observerScope.launch {
            state.friendList.collect { list -> dispatchEvent(listenerKeyTemplate.copy(name = "friendList"), mapOf("friendList" to list)) }
        }
        observerScope.launch {
            state.blackList.collect { list -> dispatchEvent(listenerKeyTemplate.copy(name = "blackList"), mapOf("blackList" to list)) }
        }
        observerScope.launch {
            state.friendApplicationList.collect { list -> dispatchEvent(listenerKeyTemplate.copy(name = "friendApplicationList"), mapOf("friendApplicationList" to list)) }
        }
        observerScope.launch {
            state.friendApplicationUnreadCount.collect { count -> dispatchEvent(listenerKeyTemplate.copy(name = "friendApplicationUnreadCount"), mapOf("friendApplicationUnreadCount" to count)) }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }
}
