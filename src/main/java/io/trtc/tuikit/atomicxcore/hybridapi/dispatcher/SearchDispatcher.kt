/*
 * Publishes the search state of a SearchStore to the hybrid bridge through the inherited
 * dispatchEvent, always as a one-entry map keyed by the field name. It works in two ways.
 * dispatchCurrentState answers a request for one named field with that field's present value.
 * startObserving pushes every later value of all fifteen fields on its own. Both paths read the
 * same store.searchState object; the pushed events take their keys from listenerKeyTemplate, while
 * snapshots reuse the caller's key.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.search.SearchStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

/**
 * Search Store dispatcher
 *
 * Forwards every SearchState flow to the hybrid bridge as an event whose key name and
 * single map entry are both the name of the state field.
 */
class SearchDispatcher(
    private val store: SearchStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (String, String) -> Unit,
) : Dispatcher(onEvent) {

    /**
     * Sends a one-off snapshot for the field named by key.name and hands that same key back
     * unchanged. For example, a key named "groupList" produces one event carrying {"groupList" to
     * the current groupList value}.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = store.searchState
        // Names must match exactly and are case sensitive. Any name outside the fifteen listed
        // leaves the when unmatched, so no event is sent and no error is raised.
        when (key.name) {
            "friendList" -> dispatchEvent(key, mapOf("friendList" to state.friendList.value))
            "hasMoreFriendList" -> dispatchEvent(key, mapOf("hasMoreFriendList" to state.hasMoreFriendList.value))
            "friendTotalCount" -> dispatchEvent(key, mapOf("friendTotalCount" to state.friendTotalCount.value))
            "hasMoreGroupList" -> dispatchEvent(key, mapOf("hasMoreGroupList" to state.hasMoreGroupList.value))
            "groupList" -> dispatchEvent(key, mapOf("groupList" to state.groupList.value))
            "groupTotalCount" -> dispatchEvent(key, mapOf("groupTotalCount" to state.groupTotalCount.value))
            "groupMemberList" -> dispatchEvent(key, mapOf("groupMemberList" to state.groupMemberList.value))
            "hasMoreGroupMemberList" -> dispatchEvent(key, mapOf("hasMoreGroupMemberList" to state.hasMoreGroupMemberList.value))
            "groupMemberTotalCount" -> dispatchEvent(key, mapOf("groupMemberTotalCount" to state.groupMemberTotalCount.value))
            "userList" -> dispatchEvent(key, mapOf("userList" to state.userList.value))
            "hasMoreUserList" -> dispatchEvent(key, mapOf("hasMoreUserList" to state.hasMoreUserList.value))
            "userTotalCount" -> dispatchEvent(key, mapOf("userTotalCount" to state.userTotalCount.value))
            "messageResults" -> dispatchEvent(key, mapOf("messageResults" to state.messageResults.value))
            "hasMoreMessageResults" -> dispatchEvent(key, mapOf("hasMoreMessageResults" to state.hasMoreMessageResults.value))
            "messageResultTotalCount" -> dispatchEvent(key, mapOf("messageResultTotalCount" to state.messageResultTotalCount.value))
        }
    }

    /**
     * Launches one coroutine in observerScope for each of the fifteen state fields, and each
     * coroutine forwards every value its flow delivers. Nothing here guards against repeat calls:
     * every call starts a fresh set of fifteen collectors.
     */
    override fun startObserving() {
        val state = store.searchState
        observerScope.launch {
            // collect suspends for as long as the flow keeps delivering values, which is why each
            // field needs its own launch. A single coroutine would stay on the first collect and
            // never reach the following ones.
            state.userList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "userList"), mapOf("userList" to value))
            }
        }
        observerScope.launch {
            state.userTotalCount.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "userTotalCount"), mapOf("userTotalCount" to value))
            }
        }
        observerScope.launch {
            state.hasMoreUserList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreUserList"), mapOf("hasMoreUserList" to value))
            }
        }
        observerScope.launch {
            state.friendList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "friendList"), mapOf("friendList" to value))
            }
        }
        observerScope.launch {
            state.friendTotalCount.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "friendTotalCount"), mapOf("friendTotalCount" to value))
            }
        }
        observerScope.launch {
            state.hasMoreFriendList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreFriendList"), mapOf("hasMoreFriendList" to value))
            }
        }
        observerScope.launch {
            state.groupList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "groupList"), mapOf("groupList" to value))
            }
        }
        observerScope.launch {
            state.groupTotalCount.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "groupTotalCount"), mapOf("groupTotalCount" to value))
            }
        }
        observerScope.launch {
            state.hasMoreGroupList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreGroupList"), mapOf("hasMoreGroupList" to value))
            }
        }
        observerScope.launch {
            state.groupMemberList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "groupMemberList"), mapOf("groupMemberList" to value))
            }
        }
        observerScope.launch {
            state.groupMemberTotalCount.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "groupMemberTotalCount"), mapOf("groupMemberTotalCount" to value))
            }
        }
        observerScope.launch {
            state.hasMoreGroupMemberList.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreGroupMemberList"), mapOf("hasMoreGroupMemberList" to value))
            }
        }
        // Message search fields follow the same pattern as the others, and their event names match
        // the snapshot names in dispatchCurrentState, so a pushed event and a requested snapshot
        // for one field share the same map key.
        observerScope.launch {
            state.messageResults.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "messageResults"), mapOf("messageResults" to value))
            }
        }
        observerScope.launch {
            state.messageResultTotalCount.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "messageResultTotalCount"), mapOf("messageResultTotalCount" to value))
            }
        }
        observerScope.launch {
            state.hasMoreMessageResults.collect { value ->
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreMessageResults"), mapOf("hasMoreMessageResults" to value))
            }
        }
    }

    /**
     * Only empties the inherited keys collection. It does not touch observerScope, so the
     * collectors launched by startObserving are not cancelled here.
     */
    override fun stopObserving() {
        keys.clear()
    }
}
