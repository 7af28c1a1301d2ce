/*
 * Forwards three pieces of a group store's state (joined groups, group applications and the unread
 * application count) to hybrid event consumers under keys copied from listenerKeyTemplate with
 * only the name replaced. dispatchCurrentState sends one snapshot per request, while
 * startObserving streams every update. Values go to dispatchEvent as they are, with no JSON
 * encoding here.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.group.GroupStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

class GroupDispatcher(
    private val store: GroupStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (String, String) -> Unit,
) : Dispatcher(onEvent) {

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = store.groupState
        // A key name other than these three falls through and sends nothing.
        when (key.name) {
            "joinedGroupList" -> {
                dispatchEvent(key, mapOf("joinedGroupList" to state.joinedGroupList.value))
            }
            "groupApplicationList" -> {
                dispatchEvent(key, mapOf("groupApplicationList" to state.groupApplicationList.value))
            }
            "groupApplicationUnreadCount" -> {
                dispatchEvent(key, mapOf("groupApplicationUnreadCount" to state.groupApplicationUnreadCount.value))
            }
        }
    }

    override fun startObserving() {
        val state = store.groupState
        // collect suspends while its flow keeps emitting, so each flow gets its own coroutine; in
        // one coroutine the later collects would wait for the earlier flows to complete.
        observerScope.launch {
            state.joinedGroupList.collect { value ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "joinedGroupList"),
                    mapOf("joinedGroupList" to value)
                )
            }
        }
        observerScope.launch {
            state.groupApplicationList.collect { value ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "groupApplicationList"),
                    mapOf("groupApplicationList" to value)
                )
            }
        }
        observerScope.launch {
            state.groupApplicationUnreadCount.collect { value ->
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "groupApplicationUnreadCount"),
                    mapOf("groupApplicationUnreadCount" to value)
                )
            }
        }
    }

    override fun stopObserving() {
        // Only the inherited key collection is emptied.
        keys.clear()
    }
}
