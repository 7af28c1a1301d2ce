/*
 * Handles each emitted value according to kind: 0 reads a canvas, 1 a viewer count, 2 the full
 * barrage list, and any other kind a batch of new barrages for the danmaku overlay. Values are
 * cast unchecked, so each collector's kind must match the flow it is attached to. It writes
 * directly into the activity's zoom state, viewer text and label, barrage adapter and danmaku
 * controller.
 */
package com.selsaren.business.live

import android.widget.TextView
import com.selsaren.business.live.barrage.BarrageItem
import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas
import kotlinx.coroutines.flow.FlowCollector

/** Flow collector that routes 4 state flows from LiveAudienceActivity to UI updates. */
class LiveActivityCollector(
    val activity: LiveAudienceActivity,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { // Canvas -> aspect ratio for the zoom state.
                val v = value as LiveCanvas
                // Example: 720 by 1280 gives 0.5625. A zero or negative side yields 0, which
                // avoids dividing by zero.
                activity.zoomState.aspectRatio = if (v.w > 0 && v.h > 0) v.w.toFloat() / v.h else 0f
            }
            1 -> { // viewer count
                val text = ViewerCountFormatter.format((value as Number).toInt())
                // A null from the formatter leaves both the stored text and the label unchanged.
                if (text != null) {
                    activity.viewerCountText = text
                    activity.findViewById<TextView>(R.id.tvViewerCount)?.text = text
                }
            }
            2 -> { // live barrages replace the list; history entries already shown live are dropped.
                val barrages = value as List<io.trtc.tuikit.atomicxcore.api.barrage.Barrage>
                val adapter = activity.adapter
                val cached = adapter.historyComments
                val historyTarget = adapter.barrages
                historyTarget.clear()
                // Barrages with null or empty text are dropped before display.
                historyTarget.addAll(barrages.filter { !it.textContent.isNullOrEmpty() })
                val uiSeqs = adapter.collectSequences()
                // Keeps only history entries whose msgSeq is absent from the adapter's sequences;
                // the filter is skipped when that set is empty.
                val filtered = if (uiSeqs.isEmpty()) cached else cached.filter { it.msgSeq !in uiSeqs }
                // The cached list is rewritten only when the filter removed something.
                if (filtered.size != cached.size) {
                    cached.clear(); cached.addAll(filtered)
                }
                adapter.notifyDataSetChanged()
                // Scrolls to the last row so the newest barrage is visible; skipped when the
                // adapter is empty.
                activity.barrageList?.let { list -> if (adapter.itemCount > 0) list.scrollToPosition(adapter.itemCount - 1) }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val barrages = value as List<io.trtc.tuikit.atomicxcore.api.barrage.Barrage>
                barrages.forEach { b ->
                    if (b.messageType == io.trtc.tuikit.atomicxcore.api.barrage.BarrageType.TEXT
                        && !b.sender?.userID.isNullOrEmpty()
                        && !b.textContent.isNullOrEmpty()) {
                        val sender = b.sender
                        // Falls back to userID when userName is null or empty.
                        val name = sender?.userName?.takeIf { it.isNotEmpty() } ?: sender?.userID ?: ""
                        val content = b.textContent ?: ""
                        val danmaku = activity.danmakuController
                        val item = BarrageItem(name, content)
                        // Show on a free lane once the overlay is laid out and below the on-screen limit, else queue.
                        if (danmaku.isEnabled()) {
                            val container = danmaku.container
                            // If the overlay is disabled or its container is null, the barrage is
                            // discarded rather than queued.
                            if (container != null) {
                                val width = container.width
                                val height = container.height
                                // A width or height of 0 or 1 means the overlay is not measured
                                // yet, so the item waits in the queue.
                                if (width > 1 && height > 1) {
                                    val lane = danmaku.findFreeLane(width)
                                    // With 60 or more active items, or no free lane, the item is
                                    // queued instead of shown.
                                    if (danmaku.activeCount < 60 && lane != null) {
                                        danmaku.showDanmaku(container, item, lane, width, height)
                                    } else {
                                        danmaku.enqueue(item)
                                    }
                                } else {
                                    danmaku.enqueue(item)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
