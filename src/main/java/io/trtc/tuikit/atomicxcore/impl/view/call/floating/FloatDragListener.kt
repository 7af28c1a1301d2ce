/*
 * Moves a floating layout inside its host as the user drags it, by changing the layout's end and
 * top margins, and turns a single tap into a click on that layout.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.floating

import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

internal class FloatDragListener(private val layout: FrameLayout, private val host: FloatCallView) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true claims the gesture, so the detector keeps delivering scroll and tap events.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // In LTR the end margin is on the right, so dragging from x 100 to 130 gives deltaX -30
        // and reduces marginEnd; RTL flips the sign.
        val deltaX = if (host.isRtl) {
            e2.x - (e1?.x ?: 0f)
        } else {
            (e1?.x ?: 0f) - e2.x
        }
        val params = layout.layoutParams as ConstraintLayout.LayoutParams
        val newX = (params.marginEnd + deltaX).toInt()
        val newY = (params.topMargin + (e2.y - (e1?.y ?: 0f))).toInt()
        // A move that would put any edge outside the host is dropped entirely rather than clamped.
        if (newX >= 0 && newX <= host.width - layout.width &&
            newY >= 0 && newY <= host.height - layout.height) {
            params.marginEnd = newX
            params.topMargin = newY
            layout.layoutParams = params
        }
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        layout.performClick()
        return false
    }
}
