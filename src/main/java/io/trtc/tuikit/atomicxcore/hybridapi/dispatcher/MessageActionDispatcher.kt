/*
 * Relays message action state from a MessageActionStore to a hybrid bridge as named events. Each
 * of the six state values goes out under a HybridListenerKey whose name matches the single map
 * entry in the payload. dispatchCurrentState pushes one current value on demand, chosen by key
 * name. startObserving launches one collector per flow, so every later emission also goes out
 * through dispatchEvent.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.message.MessageActionStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

internal class MessageActionDispatcher(
    private val store: MessageActionStore,
    internal val listenerKeyTemplate: HybridListenerKey,
    onEvent: (String, String) -> Unit
) : Dispatcher(onEvent) {

    /**
     * Sends the flow's current value once. For example, a key named "hasMoreReadMembers" yields a
     * map with only that entry. Names outside the six listed match no branch, so nothing is
     * dispatched.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        val s = store.messageActionState
        when (key.name) {
            "readMemberList" -> dispatchEvent(key, mapOf("readMemberList" to s.readMemberList.value))
            "hasMoreReadMembers" -> dispatchEvent(key, mapOf("hasMoreReadMembers" to s.hasMoreReadMembers.value))
            "unReadMemberList" -> dispatchEvent(key, mapOf("unReadMemberList" to s.unReadMemberList.value))
            "hasMoreUnReadMembers" -> dispatchEvent(key, mapOf("hasMoreUnReadMembers" to s.hasMoreUnReadMembers.value))
            "reactionUserList" -> dispatchEvent(key, mapOf("reactionUserList" to s.reactionUserList.value))
            "hasMoreReactionUsers" -> dispatchEvent(key, mapOf("hasMoreReactionUsers" to s.hasMoreReactionUsers.value))
        }
    }

    override fun startObserving() {
        val s = store.messageActionState
        observerScope.launch {
            s.readMemberList.collect {
                // Collector events use listenerKeyTemplate with only the name replaced, not the
                // key that dispatchCurrentState receives.
                dispatchEvent(listenerKeyTemplate.copy(name = "readMemberList"), mapOf("readMemberList" to it))
            }
        }
        observerScope.launch {
            s.hasMoreReadMembers.collect {
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreReadMembers"), mapOf("hasMoreReadMembers" to it))
            }
        }
        observerScope.launch {
            s.unReadMemberList.collect {
                dispatchEvent(listenerKeyTemplate.copy(name = "unReadMemberList"), mapOf("unReadMemberList" to it))
            }
        }
        observerScope.launch {
            s.hasMoreUnReadMembers.collect {
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreUnReadMembers"), mapOf("hasMoreUnReadMembers" to it))
            }
        }
        observerScope.launch {
            s.reactionUserList.collect {
                dispatchEvent(listenerKeyTemplate.copy(name = "reactionUserList"), mapOf("reactionUserList" to it))
            }
        }
        observerScope.launch {
            s.hasMoreReactionUsers.collect {
                dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreReactionUsers"), mapOf("hasMoreReactionUsers" to it))
            }
        }
    }

    /**
     * Clears the keys collection inherited from Dispatcher.
     */
    override fun stopObserving() {
        keys.clear()
    }
}
