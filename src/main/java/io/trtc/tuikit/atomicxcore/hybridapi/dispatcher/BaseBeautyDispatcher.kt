/*
 * Bridges the smooth, whiteness and ruddy levels of the shared BaseBeautyStore to hybrid listeners
 * as events. startObserving pushes every emitted value through dispatchEvent, while
 * dispatchCurrentState sends one level's present value on request. Both use the level's name as
 * the key name and as the payload map key.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BaseBeautyDispatcher(
    eventEmitter: (String, String) -> Unit,
) : Dispatcher(eventEmitter) {

    /**
     * Template key; each event copies it and sets name to the level being reported.
     */
    private val baseKey = HybridListenerKey("state", "BaseBeautyStore", "", null, null)

    override fun startObserving() {
        // Each level is collected in its own coroutine on the main thread, so one collection does
        // not hold up the others.
        observerScope.launch(Dispatchers.Main) {
            BaseBeautyStore.shared().baseBeautyState.smoothLevel.collect { value ->
                dispatchEvent(baseKey.copy(name = "smoothLevel"), mapOf("smoothLevel" to value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            BaseBeautyStore.shared().baseBeautyState.whitenessLevel.collect { value ->
                dispatchEvent(baseKey.copy(name = "whitenessLevel"), mapOf("whitenessLevel" to value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            BaseBeautyStore.shared().baseBeautyState.ruddyLevel.collect { value ->
                dispatchEvent(baseKey.copy(name = "ruddyLevel"), mapOf("ruddyLevel" to value))
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = BaseBeautyStore.shared().baseBeautyState
        // A key name other than these three matches no branch, so nothing is sent.
        when (key.name) {
            "smoothLevel"    -> dispatchEvent(key, mapOf("smoothLevel" to state.smoothLevel.value))
            "whitenessLevel" -> dispatchEvent(key, mapOf("whitenessLevel" to state.whitenessLevel.value))
            "ruddyLevel"     -> dispatchEvent(key, mapOf("ruddyLevel" to state.ruddyLevel.value))
        }
    }
}
