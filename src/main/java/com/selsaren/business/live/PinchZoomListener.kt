/*
 * Handles two-finger zoom of the live container, allowed only in landscape while not locked.
 * lastFocusX and lastFocusY are refs shared with the caller and carry the previous focal point
 * between callbacks. onScale reads zoomState, writes the clamped scale to x and the clamped
 * offsets to y and width, and then applies the transform. onScaleEnd restarts the hint-hiding
 * timer.
 */
package com.selsaren.business.live

import android.view.ScaleGestureDetector
import kotlin.jvm.internal.Ref

/**
 * PinchZoomListener — 双指缩放视图状态机。
 *
 * [Invariants] onScaleBegin 返回 false 当 !landscape 或 activity.locked；
 * 缩放倍数限制在 1.0–3.0；containerView 为空时 onScale 返回 false。
 */
internal class PinchZoomListener(
    private val activity: LiveAudienceActivity,
    private val lastFocusX: Ref.FloatRef,
    private val lastFocusY: Ref.FloatRef,
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Returning false rejects the gesture, so the detector does not deliver onScale for it.
        return if (activity.isLandscape() && !activity.locked) {
            lastFocusX.element = detector.focusX
            lastFocusY.element = detector.focusY
            LiveAudienceActivity.showZoomPill(activity)
            true
        } else false
    }
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val container = activity.containerView ?: return false
        val zoomState = activity.zoomState
        val zoomFactor = detector.scaleFactor
        val oldFx = lastFocusX.element
        val oldFy = lastFocusY.element
        val newFx = detector.focusX
        val newFy = detector.focusY
        val containerW = container.width.toFloat()
        val containerH = container.height.toFloat()
        val oldScale = zoomState.x
        // The scale is clamped to 1–3, and ratio is the step actually applied. For example, 2.5 ×
        // 1.4 = 3.5 clamps to 3.0, giving a ratio of 1.2.
        val newScale = (oldScale * zoomFactor).coerceIn(1.0f, 3.0f)
        val ratio = newScale / oldScale
        // Scale around container center so that oldFx/oldFy maps to newFx/newFy
        val cx = containerW / 2f
        val cy = containerH / 2f
        // Keeps the content under the old focus under the new focus, measured from the centre. For
        // example, with width 1000, focus 700→700, offset 0 and ratio 2, the result is
        // 700−500−200·2 = −200.
        val rawOx = newFx - cx - ((oldFx - cx) - zoomState.y) * ratio
        val rawOy = newFy - cy - ((oldFy - cy) - zoomState.width) * ratio
        // A positive zoomState.height is used as a width/height ratio to cap the extent. For
        // example, a 2000×1000 container with height 1.5 gives wCap 1500 and hCap 1000.
        val wCap = if (zoomState.height > 0f && containerW / containerH > zoomState.height) zoomState.height * containerH else containerW
        val hCap = if (zoomState.height > 0f && containerW / containerH < zoomState.height) containerW / zoomState.height else containerH
        zoomState.x = newScale
        zoomState.y = zoomState.clampOffset(rawOx, containerW, wCap)
        zoomState.width = zoomState.clampOffset(rawOy, containerH, hCap)
        // Stored so that the next onScale measures movement from this point.
        lastFocusX.element = newFx
        lastFocusY.element = newFy
        LiveAudienceActivity.applyZoomTransform(activity)
        LiveAudienceActivity.showZoomPill(activity)
        return true
    }
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // Restart hide timer on pinch end
        activity.mainHandler.removeCallbacks(activity.hideHintRunnable)
        activity.mainHandler.postDelayed(activity.hideHintRunnable, activity.hideHintDelayMs)
    }
}
