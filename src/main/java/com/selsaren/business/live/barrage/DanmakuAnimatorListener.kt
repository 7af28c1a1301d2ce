/*
 * Cleans up one danmaku view when its scroll animation ends. It detaches the view, frees its lane
 * only if no newer view took that lane, lowers the shared count without going below zero and lets
 * DanmakuManager place queued items.
 */
package com.selsaren.business.live.barrage

import android.animation.Animator
import android.view.ViewGroup
import android.widget.TextView

class DanmakuAnimatorListener(
    private val view: TextView,
    private val manager: DanmakuManager,
    private val index: Int,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        (view.parent as? ViewGroup)?.removeView(view)
        if (manager.slots[index] == view) manager.slots[index] = null
        manager.activeCount = (manager.activeCount - 1).coerceAtLeast(0)
        manager.drainQueue()
    }
}
