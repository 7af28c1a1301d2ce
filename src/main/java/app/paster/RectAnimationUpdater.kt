/*
 * On each animation frame, linearly interpolates the layout's content bounds between two
 * rectangles and its scale between two values, applying the bounds before setting the scale.
 */
package app.paster

import android.animation.ValueAnimator
import android.graphics.RectF

import editor.ZoomPanLayout

/**
 * 带包围盒同步的动画更新监听器
 */
class RectAnimationUpdater(
    private val view: ZoomPanLayout,
    private val fromRect: RectF,
    private val toRect: RectF,
    private val startScale: Float,
    private val endScale: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val childRect = view.contentBounds
        // The animator must produce Float values; at fraction 0.5 every edge and the scale land
        // halfway, so a scale going from 1 to 3 gives 2.
        val fraction = animator.animatedValue as Float
        childRect.set(
            (toRect.left - fromRect.left) * fraction + fromRect.left,
            (toRect.top - fromRect.top) * fraction + fromRect.top,
            (toRect.right - fromRect.right) * fraction + fromRect.right,
            (toRect.bottom - fromRect.bottom) * fraction + fromRect.bottom
        )
        view.applyContentBounds()
        view.scale =
            startScale + (endScale - startScale) * fraction
    }
}
