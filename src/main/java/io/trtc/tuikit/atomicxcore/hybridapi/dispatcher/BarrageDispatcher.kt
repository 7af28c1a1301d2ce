/*
 * Sends the barrage message list of one live room, chosen by liveID, to hybrid listeners. The list
 * is serialized with the shared Gson, so the payload map holds a JSON string rather than a list.
 * Only "messageList" is answered, both on request and by the collector.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BarrageDispatcher(
    private val liveID: String,
    eventEmitter: (eventName: String, payload: String) -> Unit
) : Dispatcher(eventEmitter) {

    /**
     * The fourth slot carries liveID, where the audio template has null, so pushed keys name their
     * room.
     */
    private val baseKey = HybridListenerKey("state", "BarrageStore", "", liveID, null)

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val store = BarrageStore.create(liveID)
        val state = store.barrageState

        when (key.name) {
            "messageList" -> {
                val json = sharedGson.toJson(state.messageList.value)
                dispatchEvent(key, mapOf("messageList" to json))
            }
        }
    }

    override fun startObserving() {
        observerScope.launch(Dispatchers.Main) {
            val store = BarrageStore.create(liveID)
            store.barrageState.messageList.collect {
                val json = sharedGson.toJson(it)
                dispatchEvent(baseKey.copy(name = "messageList"), mapOf("messageList" to json))
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }
}
