/*
 * Handles tap, double-tap and drag gestures for the live audience screen, reading and changing
 * state held on `LiveAudienceActivity`. In landscape a single tap toggles the controls. A double
 * tap resets the zoom when the screen is not locked, and otherwise toggles the controls the same
 * way a single tap does. A drag pans zoomed video within clamped offsets and then applies the
 * transform. Each delayed callback is removed from `mainHandler` before it is posted again, so at
 * most one copy is pending.
 */
package com.selsaren.business.live

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

class LiveAudienceGestureListener(
    val activity: LiveAudienceActivity,
    val scaleDetector: ScaleGestureDetector
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true from `onDown` is what makes `GestureDetector` keep delivering the scroll and
     * tap callbacks that follow.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (activity.isLandscape && !activity.isLocked) {
            activity.resetZoom(true)
            activity.showZoomPill()
            activity.mainHandler.removeCallbacks(activity.hideHintRunnable)
            // Reposting restarts the hint timer, so repeated double taps keep the zoom pill
            // visible for a full `hideHintDelayMs` after the last one.
            activity.mainHandler.postDelayed(activity.hideHintRunnable, activity.hideHintDelayMs)
        } else if (activity.isLandscape) {
            if (activity.controlsVisible) {
                activity.controlsVisible = false
                activity.updateLockState()
                activity.mainHandler.removeCallbacks(activity.hideControlsRunnable)
                // Schedules `hideControlsRunnable` 5000 ms later only when
                // `shouldAutoHideControls()` allows it.
                if (activity.shouldAutoHideControls()) {
                    activity.mainHandler.postDelayed(activity.hideControlsRunnable, 5000L)
                }
            } else {
                activity.mainHandler.removeCallbacks(activity.hideControlsRunnable)
                activity.controlsVisible = true
                activity.updateLockState()
            }
        }
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (!activity.isLandscape || activity.isLocked) return false
        val st = activity.zoomState
        // The 1.001 tolerance skips panning when the scale is at 1 or a rounding error above it.
        if (!(st.scale > 1.001f)) return false
        // Panning is skipped while a pinch is active, so scaling and panning do not move the
        // offset at once.
        if (scaleDetector.isInProgress) return false
        val container = activity.containerView ?: return false
        // Scroll distances are previous minus current position, so they are negated to move the
        // content with the finger.
        val dx = -distanceX
        val dy = -distanceY
        val cW = container.width.toFloat()
        val cH = container.height.toFloat()
        // Size of the video content inside the container, letterboxed by its aspect ratio
        val vW = if (st.containerAr > 0f && cW / cH > st.containerAr) cH * st.containerAr else cW
        val vH = if (st.containerAr > 0f && cW / cH < st.containerAr) cW / st.containerAr else cH
        st.transX = st.clampOffset(st.transX + dx, cW, vW)
        st.transY = st.clampOffset(st.transY + dy, cH, vH)
        activity.applyZoomTransform()
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (activity.isLandscape) {
            if (activity.controlsVisible) {
                activity.controlsVisible = false
                activity.updateLockState()
                activity.mainHandler.removeCallbacks(activity.hideControlsRunnable)
                if (activity.shouldAutoHideControls()) {
                    activity.mainHandler.postDelayed(activity.hideControlsRunnable, 5000L)
                }
            } else {
                activity.mainHandler.removeCallbacks(activity.hideControlsRunnable)
                activity.controlsVisible = true
                activity.updateLockState()
            }
        }
        return true
    }
}
