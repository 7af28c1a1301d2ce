/*
 * Keeps the set of hybrid listener keys and ties the collectors' lifetime to it. The first
 * addListener creates a supervisor scope on the main dispatcher, then calls startObserving. Every
 * add sends the current state to the new key. Removing the last key calls stopObserving, then
 * cancels and drops the scope. Events go to every matching key, each as a pair of JSON strings.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import android.util.Log
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class Dispatcher(val eventEmitter: (keyJson: String, paramsJson: String) -> Unit) {

    val keys: MutableSet<HybridListenerKey> = mutableSetOf()
    // 第一个监听加入时创建，最后一个监听移除后取消并置 null
    private var _observerScope: CoroutineScope? = null
    /**
     * When no listener is active this returns a new scope on every call that is never stored, so
     * removeListener does not cancel it.
     */
    val observerScope: CoroutineScope
        get() = _observerScope ?: CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun addListener(key: HybridListenerKey) {
        if (keys.isEmpty()) {
            // The scope must exist before startObserving, because subclasses launch their
            // collectors on observerScope.
            _observerScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
            startObserving()
        }
        // Adding a key that is already present changes nothing in the set, but that key still gets
        // the current state again.
        keys.add(key)
        dispatchCurrentState(key)
    }

    fun removeListener(key: HybridListenerKey) {
        keys.remove(key)
        // The null check makes removing an unknown key do nothing when no scope is active.
        if (keys.isEmpty() && _observerScope != null) {
            stopObserving()
            _observerScope?.cancel()
            _observerScope = null
        }
    }

    fun hasListeners(): Boolean = keys.isNotEmpty()

    fun dispatchEvent(key: HybridListenerKey, params: Map<String, Any?>) {
        // Iterate over a snapshot of the keys.
        val keysSnapshot = keys.toSet()
        // A null listenerID on the event key matches every listener with the same name and roomID.
        // A non-null one matches only that listener.
        val matched = keysSnapshot.filter { it.name == key.name && it.roomID == key.roomID && (key.listenerID == null || it.listenerID == key.listenerID) }
        matched.forEach {
            try {
                // Params are serialized again for each match. A failure is logged, and the
                // remaining keys still receive the event.
                eventEmitter(it.toJson(), sharedGson.toJson(params))
            } catch (e: Exception) {
                Log.e("Dispatcher", "dispatchEvent failed for ${key.name}", e)
            }
        }
    }

    abstract fun startObserving()
    abstract fun stopObserving()
    abstract fun dispatchCurrentState(key: HybridListenerKey)
}
