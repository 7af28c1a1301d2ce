/*
 * Rebuilds a SeatLayout from each emitted seat list and the seat store's current canvas. It logs
 * the new layout next to the view's last one and applies it through LiveCoreViewActions.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import io.trtc.tuikit.atomicxcore.impl.live.SeatLayout
import kotlinx.coroutines.flow.FlowCollector

internal class SeatListChangedCollector(
    private val seatStore: LiveSeatStore,
    private val view: LiveCoreView,
) : FlowCollector<List<SeatInfo>> {
    override suspend fun emit(value: List<SeatInfo>) {
        val seatList = value
        val canvas = seatStore.liveSeatState.canvas.value
        // A null canvas falls back to a default LiveCanvas.
        val currentSeatLayout = SeatLayout(canvas ?: LiveCanvas(), seatList)
        view.logger.log(0,
            "oid:${view.oid}, onSeatListChanged-Core currentSeatLayout:$currentSeatLayout,lastSeatLayout:${view.lastSeatLayout}")
        // An empty list is logged but not applied.
        if (seatList.isNotEmpty()) {
            LiveCoreViewActions.applySeatLayout(view, currentSeatLayout)
        }
    }
}
