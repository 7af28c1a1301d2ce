/*
 * Mirrors the summaryData flow of one live room's summary store into JSON events on the emitter.
 * Each event uses a state key that carries the store name and live ID. Snapshots are sent on
 * request, and updates are pushed from a Main-dispatcher collector.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveSummaryDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {

    private val baseKey = HybridListenerKey("state", "LiveSummaryStore", "", liveID, null)

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = LiveSummaryStore.create(liveID).liveSummaryState
        // Only the "summaryData" name gets a reply; any other name is ignored.
        if (key.name == "summaryData") {
            dispatchEvent(key, mapOf("summaryData" to sharedGson.toJson(state.summaryData.value)))
        }
    }

    override fun startObserving() {
        observerScope.launch(Dispatchers.Main) {
            LiveSummaryStore.create(liveID).liveSummaryState.summaryData.collect { value ->
                dispatchEvent(baseKey.copy(name = "summaryData"), mapOf("summaryData" to sharedGson.toJson(value)))
            }
        }
    }

    /**
     * No listener is registered here, so stopping only clears keys.
     */
    override fun stopObserving() {
        keys.clear()
    }
}
