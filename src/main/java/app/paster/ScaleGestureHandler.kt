/*
 * Drives pinch zooming of a ZoomPanLayout. onScaleBegin cancels any animation and stores the pinch
 * focus. Each onScale then damps the raw factor and clamps the new scale between a lower bound and
 * 4. It scales the content bounds about the focus, pans them by how far the focus moved, and
 * stores the new focus. When the limit area is the initial content layout, oversized content is
 * shifted back to cover it, and a delayed check after the gesture animates the scale back inside
 * the layout's limits.
 */
package app.paster

import android.view.ScaleGestureDetector

import editor.ZoomPanLayout

import kotlin.math.abs

class ScaleGestureHandler(private val view: ZoomPanLayout) :

    ScaleGestureDetector.OnScaleGestureListener {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val rawFactor = detector.scaleFactor
        /* 防护非法值 */
        if (rawFactor.isNaN() || rawFactor.isInfinite()) return true
        /* 1. 缩放因子阻尼 */
        val factor = (rawFactor - 1f) * 0.85f + 1f
        /* 2. 计算新缩放值并限制范围 */
        val newScaleValue = view.scale * factor
        // Named maxScale but used as the lower clamp: 0.5 when the limit area is the initial
        // layout, else 0.1.
        val maxScale = if (view.limitRect == view.initContentLayout) {
            0.5f

        } else {
            0.1f
        }

        // Replaces the factor with one that lands exactly on the bound, e.g. scale 0.6 and factor
        // 0.8 give 0.48, so the factor becomes 0.5/0.6 ≈ 0.833.
        var safeFactor = if (newScaleValue < maxScale) {
            maxScale / view.scale
        } else if (newScaleValue > 4f) {
            4f / view.scale
        } else {
            factor
        }
        /* 3. 同步双指移动偏移 */
        val deltaX = detector.focusX - view.touchStartX
        // Pan deltas are measured from the focus stored by the previous event or by onScaleBegin,
        // so each event adds only the new movement.
        val deltaY = detector.focusY - view.touchStartY
        /* 4. 以焦点为中心缩放并平移 */
        val focusX = detector.focusX
        val focusY = detector.focusY
        val childRect = view.contentBounds
        if (view.contentRect != null) {
            /* 处理缩放 - 只在有缩放时进行，缩放中心为焦点位置 */
            if (abs(safeFactor - 1f) >= 0.0001f) {
                // 计算新的包围盒，缩放中心为焦点位置
                val left = focusX + (childRect.left * safeFactor) - (focusX * safeFactor)
                val top = focusY + (childRect.top * safeFactor) - (focusY * safeFactor)
                val right = focusX + (childRect.right * safeFactor) - (focusX * safeFactor)
                val bottom = focusY + (childRect.bottom * safeFactor) - (focusY * safeFactor)
                // Each edge becomes focus + (edge − focus) × factor, which keeps the focus fixed:
                // focus 100, left 50 and factor 2 give left 0.
                childRect.set(left, top, right, bottom)
                view.scale *= safeFactor
            }
            if (deltaX != 0f || deltaY != 0f) {
                childRect.offset(deltaX, deltaY)
            }
            view.applyContentBounds()
        }

        /* 5. 刷新触摸点 */
        view.touchStartX = detector.focusX
        view.touchStartY = detector.focusY
        /* 6. 约束逻辑 - 只在限制区域为初始内容区域时 */
        if (view.limitRect == view.initContentLayout) {
            val globalRect = view.initContentLayout ?: return true
            var dxC = 0f
            var dyC = 0f
            // Only an axis where the content spans at least the limit area is corrected; an edge
            // pulled inside is moved back, e.g. limit left 0 and content left 20 give dxC −20.
            if (childRect.width() >= globalRect.width()) {
                dxC = when {
                    childRect.left > globalRect.left -> globalRect.left - childRect.left
                    childRect.right < globalRect.right -> globalRect.right - childRect.right
                    else -> 0f
                }
            }
            if (childRect.height() >= globalRect.height()) {
                dyC = when {
                    childRect.top > globalRect.top -> globalRect.top - childRect.top
                    childRect.bottom < globalRect.bottom -> globalRect.bottom - childRect.bottom
                    else -> 0f
                }
            }
            if (dxC != 0f || dyC != 0f) {
                childRect.offset(dxC, dyC)
                view.applyContentBounds()
            }
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        view.cancelAnimation()
        view.touchEnabledFlag = true
        view.touchStartX = detector.focusX
        view.touchStartY = detector.focusY
        return true /* 允许缩放手势 */
    }

    /**
     * 缩放手势结束时调用，延迟 200ms 后处理缩放结束后的状态
     */
    override
    fun onScaleEnd(
        detector: ScaleGestureDetector
    ) {
        // Runs 200 ms later; if the view has no handler, the check is skipped.
        view.handler?.postDelayed({
            if (
                view.scale > view.maxScale
            ) {
                view.zoomToMax()
            } else if (
                view.scale < view.minScale
            ) {
                view.resetWithAnimation()
            }
        }, 200)
    }
}
