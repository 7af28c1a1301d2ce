package popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Ends the opening slide of the album panel.
 */
class PopupAnimationEndListener(private val panel: PopupPanel) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        panel.translationAnimator = null
        panel.isAnimating = false
    }
}
