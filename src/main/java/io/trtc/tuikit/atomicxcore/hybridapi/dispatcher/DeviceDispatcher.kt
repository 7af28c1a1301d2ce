package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Forwards the shared DeviceStore's state, one listener name per DeviceState field; enums go out
 * as their values through sharedGson.
 */
class DeviceDispatcher(
    eventEmitter: (String, String) -> Unit,
) : Dispatcher(eventEmitter) {

    private val baseKey = HybridListenerKey("state", "DeviceStore", "", null, null)

    private fun stateFlows(): Map<String, StateFlow<*>> {
        val state = DeviceStore.shared().deviceState
        return mapOf(
            "microphoneStatus" to state.microphoneStatus,
            "microphoneLastError" to state.microphoneLastError,
            "captureVolume" to state.captureVolume,
            "currentMicVolume" to state.currentMicVolume,
            "outputVolume" to state.outputVolume,
            "cameraStatus" to state.cameraStatus,
            "cameraLastError" to state.cameraLastError,
            "isFrontCamera" to state.isFrontCamera,
            "localMirrorType" to state.localMirrorType,
            "localVideoQuality" to state.localVideoQuality,
            "currentAudioRoute" to state.currentAudioRoute,
            "screenStatus" to state.screenStatus,
            "networkInfo" to state.networkInfo,
        )
    }

    override fun startObserving() {
        // One collector per field, since collect suspends for as long as its flow lives.
        stateFlows().forEach { (name, flow) ->
            observerScope.launch(Dispatchers.Main) {
                flow.collect { value -> dispatchEvent(baseKey.copy(name = name), mapOf(name to value)) }
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        // Names that are not DeviceState fields dispatch nothing.
        val flow = stateFlows()[key.name] ?: return
        dispatchEvent(key, mapOf(key.name to flow.value))
    }
}
