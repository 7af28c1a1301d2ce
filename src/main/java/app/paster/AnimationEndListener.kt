/*
 * On animation end, clears the layout's animator field, then runs the optional callback when one
 * was supplied.
 */
package app.paster

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import editor.ZoomPanLayout

class AnimationEndListener(private val view: ZoomPanLayout, private val onEnd: (() -> Unit)?) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.animator = null
        onEnd?.invoke()
    }
}
