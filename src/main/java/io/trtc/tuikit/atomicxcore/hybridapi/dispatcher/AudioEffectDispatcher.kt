/*
 * Relays the audio effect settings of the shared AudioEffectStore to hybrid listeners, either as a
 * one-time snapshot for one requested key or as a stream of updates. dispatchCurrentState reads
 * the current value of a state flow, while startObserving collects each flow; both send a
 * single-entry map keyed by the listener key's name. Changer and reverb types go out as their
 * inner value field.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioEffectDispatcher(
    eventEmitter: (eventName: String, payload: String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * Template for pushed events: each collector copies it and changes only the name, so every
     * pushed key shares the "state" kind and the store name.
     */
    private val baseKey = HybridListenerKey("state", "AudioEffectStore", "", null, null)

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = AudioEffectStore.shared().audioEffectState

        // A name outside these four cases dispatches nothing.
        when (key.name) {
            "audioChangerType" -> {
                val value = state.audioChangerType.value.value
                dispatchEvent(key, mapOf("audioChangerType" to value))
            }
            "audioReverbType" -> {
                val value = state.audioReverbType.value.value
                dispatchEvent(key, mapOf("audioReverbType" to value))
            }
            "isEarMonitorOpened" -> {
                val value = state.isEarMonitorOpened.value
                dispatchEvent(key, mapOf("isEarMonitorOpened" to value))
            }
            "earMonitorVolume" -> {
                val value = state.earMonitorVolume.value
                dispatchEvent(key, mapOf("earMonitorVolume" to value))
            }
        }
    }

    override fun startObserving() {
        // Each field needs its own coroutine because collect keeps suspending while its flow runs,
        // so one coroutine could not follow several flows.
        observerScope.launch(Dispatchers.Main) {
            AudioEffectStore.shared().audioEffectState.audioChangerType.collect {
                dispatchEvent(baseKey.copy(name = "audioChangerType"),
                    mapOf("audioChangerType" to it.value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            AudioEffectStore.shared().audioEffectState.audioReverbType.collect {
                dispatchEvent(baseKey.copy(name = "audioReverbType"),
                    mapOf("audioReverbType" to it.value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            AudioEffectStore.shared().audioEffectState.isEarMonitorOpened.collect {
                dispatchEvent(baseKey.copy(name = "isEarMonitorOpened"),
                    mapOf("isEarMonitorOpened" to it))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            AudioEffectStore.shared().audioEffectState.earMonitorVolume.collect {
                dispatchEvent(baseKey.copy(name = "earMonitorVolume"),
                    mapOf("earMonitorVolume" to it))
            }
        }
    }

    override fun stopObserving() {
        // Drops the listener keys held by the base Dispatcher.
        keys.clear()
    }
}
