/*
 * Bridges a GroupMemberStore's state to a hybrid event callback. dispatchCurrentState sends a
 * one-off snapshot of one named field. startObserving launches two collectors that forward each
 * emission of the member list and of the has-more flag. Every event key is listenerKeyTemplate
 * copied with the field name, and the payload map uses that same name as its only entry.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.group.GroupMemberStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

class GroupMemberDispatcher(
    private val store: GroupMemberStore,
    internal val listenerKeyTemplate: HybridListenerKey,
    onEvent: (keyString: String, data: String) -> Unit
) : Dispatcher(onEvent) {

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = store.getGroupMemberState()
        // Only these two names produce an event; any other key name sends nothing.
        when (key.name) {
            "groupMemberList" ->
                dispatchEvent(key, mapOf("groupMemberList" to state.groupMemberList.value))
            "hasMoreGroupMembers" ->
                dispatchEvent(key, mapOf("hasMoreGroupMembers" to state.hasMoreGroupMembers.value))
        }
    }

    override fun startObserving() {
        val state = store.getGroupMemberState()
        observerScope.launch {
            state.groupMemberList.collect {
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "groupMemberList"),
                    mapOf("groupMemberList" to it)
                )
            }
        }
        // Each flow gets its own coroutine because collect suspends, so a second collect in the
        // same coroutine would never start.
        observerScope.launch {
            state.hasMoreGroupMembers.collect {
                dispatchEvent(
                    listenerKeyTemplate.copy(name = "hasMoreGroupMembers"),
                    mapOf("hasMoreGroupMembers" to it)
                )
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }
}
