/*
 * Keeps the audience screen's bottom spacing in step with the keyboard animation. Each frame's
 * insets go to adjustBottomInsets and are returned unchanged, so child views still receive them.
 */
package com.selsaren.business.live

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class LiveAudienceKeyboardCallback(
    val activity: LiveAudienceActivity
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        activity.adjustBottomInsets(insets)
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // Null on end marks that no animation is running anymore.
        activity.adjustBottomInsets(null)
    }
}
