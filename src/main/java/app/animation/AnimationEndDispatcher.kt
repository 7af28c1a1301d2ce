/*
 * An animator listener that, when an animation ends, runs the cleanup for one target object picked
 * by the integer kind. Depending on kind it clears animation state on an overlay, a scroller or a
 * preview controller, finishes a load step on a refresh layout, calls a plain function, or hides a
 * banner. The target must have the type its kind expects, or the cast throws ClassCastException
 * when the animation ends.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import c7.b_2

import app.ui.crop.CropOverlay
import elnetia.grid.FastScroller
import elnetia.preview.Controller
import zendesk.ui.android.common.buttonbanner.ButtonBannerView

// kind selects which target's end-of-animation handling runs
class AnimationEndDispatcher(
    val target: Any,
    val kind: Int,
) : AnimatorListenerAdapter() {

    /**
     * Wrapping a plain function fixes kind at 4, so the function is called with no arguments when
     * the animation ends.
     */
    constructor(target: Function0<*>) : this(target, 4)

    override fun onAnimationEnd(animation: Animator?) {
        when (kind) {
            1 -> {
                target as CropOverlay
                // The flag and the animator reference are both cleared before the redraw request,
                // so the next draw sees the overlay as no longer animating.
                target.animating = false
                target.animator = null
                target.invalidate()
            }
            2 -> {
                target as FastScroller
                // Both flags are cleared whichever of the two animations ended.
                target.showingAnimation = false
                target.hidingAnimation = false
            }
            3 -> (target as Controller).animator = null
            0 -> {
                val task = (target as LoadFinishStep).task
                val refreshLayout: SmartRefreshLayout = task.refreshLayout
                // A zero-duration end leaves the layout as it is
                if (animation?.duration != 0L) {
                    // A null animation also reaches this block, because null is not equal to 0L.
                    refreshLayout.O0 = false
                    if (task.needsRefresh) refreshLayout.n(true)
                    // The state is reset to None only if it is still LoadFinish, so any state
                    // entered since then is left alone.
                    if (task.refreshLayout.J0 == b_2.LoadFinish) task.refreshLayout.l(b_2.None)
                }
            }
            4 -> (target as Function0<*>).invoke()
            else -> {
                // Every kind outside 0 to 4 lands here, so the target must be a ButtonBannerView;
                // the stored callback runs before GONE takes the view out of layout.
                target as ButtonBannerView
                target.n.b.invoke()
                target.visibility = View.GONE
            }
        }
    }
}
