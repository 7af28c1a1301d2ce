/*
 * Implements a self-reposting Runnable on activity.mainHandler whose behaviour depends on mode.
 * Mode 0 samples the TextureView once a second as a 24×14 grayscale grid and compares it with the
 * previous sample kept in activity.sharedStateCopy. When the frame has changed noticeably, it
 * calls AwayStateMachine resumeAnchor("frame"). Mode 0 reposts on every run, so it keeps going
 * until it is removed from the handler. Any other mode polls every 250 ms and stops after
 * releasing activity.snapshotBitmap and calling attachSnapshotOverlay.
 */
package com.selsaren.business.live

import android.os.SystemClock
import kotlin.math.abs
import app.room.AwayStateMachine

/**
 * LuminanceCheckTask — 周期检查/轮询 Runnable:
 * - mode 0：1s 轮询画面亮度，跨帧差分检测画面是否在变化
 * - 其他：250ms 轮询 snapshot 是否可释放
 */
internal class LuminanceCheckTask(
    private val activity: LiveAudienceActivity,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Downsample to 24×14 luma and diff against the previous frame.
                val textureView = LiveAudienceActivity.findTextureView(activity.coreView)
                if (textureView != null && textureView.isAvailable) {
                    // getBitmap may throw, and runCatching turns that into null. The tick is then
                    // skipped, but the runnable still reposts.
                    val bitmap = runCatching { textureView.getBitmap(24, 14) }.getOrNull()
                    if (bitmap != null) {
                        val pixels = IntArray(24 * 14)
                        bitmap.getPixels(pixels, 0, 24, 0, 0, 24, 14)
                        // Each pixel is read as ARGB, with blue in the low byte, then green, then
                        // red. The weights 114/587/299 per thousand give luma in 0–255; white
                        // gives (114+587+299)·255/1000 = 255.
                        val gray = IntArray(pixels.size) { i ->
                            val c = pixels[i]
                            (114 * (c and 0xFF) + 587 * ((c shr 8) and 0xFF) + 299 * ((c shr 16) and 0xFF)) / 1000
                        }
                        val state = activity.sharedStateCopy
                        val currentSurface = textureView.surfaceTexture
                        // When the view belongs to another window, the baseline is cleared so that
                        // a later re-attach never diffs against a stale frame.
                        val attachedToCurrentWindow = textureView.rootView === activity.window.decorView
                        if (!attachedToCurrentWindow) {
                            state.previousLuma = null
                            state.lastSurface = null
                        } else {
                            // 重绑定新 SurfaceTexture 时把差分基线重置
                            if (currentSurface !== state.lastSurface) {
                                state.lastSurface = currentSurface
                                state.previousLuma = null
                            }
                            var minL = 255
                            var maxL = 0
                            for (l in gray) {
                                if (l < minL) minL = l
                                if (l > maxL) maxL = l
                            }
                            // A frame whose brightest and darkest samples differ by less than 8
                            // levels, such as all black, counts as having no content. Such a frame
                            // never signals a change and leaves the stored baseline untouched.
                            val hasContent = maxL - minL >= 8
                            val changed = if (!hasContent) false else {
                                val prev = state.previousLuma
                                // The mean absolute difference is taken over the 336 samples. For
                                // example, a total of 1344 gives 4.0, which exceeds 3.0 and counts
                                // as changed.
                                val diff = if (prev == null || prev.size != gray.size) 0.0 else {
                                    var total = 0L
                                    for (i in prev.indices) total += abs(prev[i] - gray[i])
                                    total.toDouble() / prev.size
                                }
                                state.previousLuma = gray
                                // The first frame after a reset only stores the baseline and is
                                // never reported as a change.
                                prev != null && diff > 3.0
                            }
                            if (changed) AwayStateMachine.getInstance().resumeAnchor("frame")
                        }
                    }
                }
                // Reposts even when the view or bitmap was unavailable on this tick.
                activity.mainHandler.postDelayed(this, 1000L)
            }
            else -> {
                // Poll until the view shows content, playback is live, the user hid it, or 10s pass; then release the snapshot
                val handler = activity.mainHandler
                val bmp = activity.snapshotBitmap
                // Returning without reposting ends the polling once the snapshot has been
                // released.
                if (bmp == null) return // already released, stop polling
                val textureView = LiveAudienceActivity.findTextureView(activity.coreView)
                val viewReady: Boolean
                // The view must be available and attached to this activity's window; otherwise it
                // counts as not ready.
                if (textureView != null && textureView.isAvailable && textureView.rootView === activity.window.decorView) {
                    val gray = LiveAudienceActivity.captureLumaPixels(textureView)
                    if (gray == null) {
                        viewReady = false
                    } else {
                        var minL = 255; var maxL = 0
                        for (l in gray) { if (l < minL) minL = l; if (l > maxL) maxL = l }
                        viewReady = maxL - minL >= 8 // view rendered content
                    }
                } else {
                    viewReady = false
                }
                // elapsedRealtime is unaffected by wall-clock changes. checkStartMs must come from
                // the same clock and be set before the first poll, otherwise the 10-second limit
                // is computed from a wrong start.
                val elapsed = SystemClock.elapsedRealtime() - activity.checkStartMs
                val playing = activity.stateModel.isLiveActive()
                val manualHide = activity.manualHide
                if (viewReady || playing || manualHide || elapsed >= 10_000L) {
                    // Removes any pending posts of activity.snapshotRunnable before the bitmap is
                    // cleared and the overlay is attached.
                    handler.removeCallbacks(activity.snapshotRunnable)
                    activity.snapshotBitmap = null
                    activity.attachSnapshotOverlay()
                } else {
                    handler.postDelayed(this, 250L)
                }
            }
        }
    }
}
