/*
 * Pans and pinch-zooms its children by laying every child out at one shared content rectangle
 * instead of using normal RelativeLayout placement once that rectangle exists. contentRect holds
 * the rectangle in integer pixels and contentBounds holds it in floats. applyContentLayout writes
 * both, while applyContentBounds rounds contentBounds into contentRect. Touches reach handleTouch
 * through onTouch, or through onTouchEvent when onTouch declines. On ACTION_UP it snaps the
 * content back into range, either through a 250 ms animation or a direct layout, and then passes
 * the event to the scale and gesture detectors. When limitRect equals initContentLayout, snapping
 * is measured against the initial rect; otherwise the content is grown to cover limitRect.
 */
package editor

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import app.kline.GestureModeListener
import app.paster.AnimationEndListener
import app.paster.RectAnimationUpdater
import app.paster.ResetRectAction
import app.paster.ScaleGestureHandler
import app.paster.ZoomToMaxAction
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

class ZoomPanLayout(
    context: Context
) : RelativeLayout(context),
    View.OnTouchListener {

    /**
     * 内容区域矩形（用户缩放和移动的目标区域）
     * 初始为 null，表示使用填满容器的矩形
     * 当用户进行缩放/移动操作后更新
     */
    internal var contentRect: Rect? = null

    /**
     * 初始内容矩形（初始状态的矩形）
     */
    internal var initContentLayout: Rect? = null

    /**
     * 子元素限制矩形（子 view 无缩放时的最大允许区域）
     * 初始为 null，当子 view 有缩放时更新
     */
    internal var limitRect: Rect? = null

    /**
     * 功能开关
     */
    internal var touchEnabledFlag = false

    /**
     * 是否拦截并处理触摸事件
     */
    internal var interceptEnabled = true

    /**
     * 是否允许单指平移
     */
    internal var allowSingleFingerPan = true

    /**
     * 多指变换开始/结束时的回调
     */
    internal var onLiveTransformingChanged: ((Boolean) -> Unit)? = null
    /**
     * This is true while two or more fingers are down, so onLiveTransformingChanged fires only
     * once at each start and once at each end.
     */
    private var isTransforming = false
    /**
     * This is set once any event in the sequence had two or more active fingers, and cleared on
     * ACTION_DOWN. It stops a pinch from ending in performClick.
     */
    private var hadMultiTouch = false
    internal var touchStartX = 0f
    internal var touchStartY = 0f

    /**
     * This is a float copy of the content rectangle that keeps fractional edges, while contentRect
     * holds the rounded values.
     */
    internal val contentBounds = RectF()

    /**
     * 属性动画
     */
    internal var animator: ValueAnimator? = null

    /**
     * 缩放比例（相对于 initContentLayout）
     */
    internal var scale = 1f

    /**
     * Pinch limits: past maxScale the content snaps back to 3x, below minScale back to the initial
     * rect.
     */
    internal val maxScale = 3f
    internal val minScale = 1f

    /**
     * The image layer, the first child.
     */
    internal val content: View?
        get() = getChildAt(0)

    private val gestureListener =
        GestureModeListener(this, 2)
    /**
     * This detector only receives events while allowSingleFingerPan is true.
     */
    private val gestureDetector = GestureDetector(context, gestureListener)
    private val scaleDetector = ScaleGestureDetector(context, ScaleGestureHandler(this))

    init {
        // Because this view is its own touch listener, onTouch sees each touch first. When it
        // returns true, onTouchEvent is skipped, so handleTouch runs once per event.
        setOnTouchListener(this)
    }

    /**
     * 重写 addView：限制插入位置，并按当前内容矩形布局子元素
     */
    override fun addView(
        child: View?,
        index: Int
    ) {
        // A child that is already in this layout is ignored. The index is clamped into
        // 0..childCount, so index 5 with two children inserts at position 2.
        if (child?.parent != this) {
            super.addView(child, index.coerceIn(0, childCount))
            // 已设置内容矩形时，按其布局新加入的子元素
            val content = contentRect
            // The new child is laid out at once over the current content rect, so it lines up with
            // the other children before the next layout pass.
            if (content != null) {
                child?.layout(content.left, content.top, content.right, content.bottom)
            }
        }
    }

    /**
     * 重写 onLayout 用于初始化
     */
    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        // Rect equality compares values. needsInit holds when scale is within 0.0001 of 1, for
        // example 1.00005, and the content rect is missing or still equals the initial rect.
        val init = initContentLayout
        val rect = contentRect
        val needsInit =
            !(abs(scale - 1f) > 0.0001f) &&
                (init == null || rect == null || rect == init)

        // 初始布局
        if (changed && init != null && needsInit) {
            // On a size change with no zoom applied, the children snap back to the initial rect.
            scale = 1f
            applyContentLayout(init)
            return
        }

        // 当前内容矩形不为 null 时，直接用于布局子元素
        val currentRect = contentRect
        // Any existing content rect overrides RelativeLayout placement, so children keep their pan
        // and zoom across layout passes.
        if (currentRect != null) {
            for (i in 0 until childCount) {
                getChildAt(i).layout(currentRect.left, currentRect.top, currentRect.right, currentRect.bottom)
            }
            return
        }

        if (changed) {
            // RelativeLayout's own layout runs only before any content rect exists, and only when
            // the bounds changed.
            super.onLayout(changed, l, t, r, b)
        }
    }

    /**
     * 控制是否拦截触摸事件
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // When interception is off, children receive every event untouched.
        if (!interceptEnabled) return false

        // 多点触摸时优先拦截，让容器处理多指缩放、旋转
        if (event.pointerCount >= 2) {
            // Once this returns true, the child receives a cancel and the rest of the gesture is
            // delivered to this view.
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!interceptEnabled) {
            return super.onTouchEvent(event)
        }
        // While interception is on, every event is consumed, so the gesture stays with this view.
        handleTouch(event)
        return true
    }

    /**
     * 旋转
     */
    fun rotateContent(rotationCenter: Point) {
        // Turns the content rect 90 degrees clockwise on screen about rotationCenter and swaps its
        // width and height. For example, (0,0,100,50) about (50,25) gives mL 25 and mT -25, so the
        // result is (25,-25,75,75) with the same centre. It does nothing when there is no content
        // rect, and scale and limitRect are left unchanged.
        val rect = contentRect ?: return
        val mL = rotationCenter.x + rotationCenter.y - rect.top - rect.height()
        val mT = rotationCenter.y - rotationCenter.x + rect.left
        applyContentLayout(
            Rect(
                mL,
                mT,
                mL + rect.height(),
                mT + rect.width(),
            )
        )
    }

    /**
     * 重置为指定的初始矩形（初始大小）
     */
    fun resetToRect(rect: Rect) {
        // Making limitRect equal the new initial rect sends later ACTION_UP snapping through the
        // branch that is relative to the initial rect.
        cancelAnimation()
        scale = 1f
        initContentLayout = rect
        limitRect = rect
        applyContentLayout(rect)
    }

    /**
     * 初始化
     */
    internal fun resetContent() {
        cancelAnimation()
        scale = 1f
        // If there is no initial rect, only the scale and the limit are reset and nothing is laid
        // out.
        limitRect = initContentLayout
        initContentLayout?.let { applyContentLayout(it) }
    }

    /**
     * 应用内容矩形，并同步 contentBounds
     */
    internal fun applyContentLayout(rect: Rect) {
        // Children are laid out directly without requestLayout, and onLayout later reuses
        // contentRect to keep them there.
        for (i in 0 until childCount) {
            getChildAt(i).layout(rect.left, rect.top, rect.right, rect.bottom)
        }
        // contentRect and contentBounds are kept in sync here. Any other writer must update both.
        contentRect = rect
        contentBounds.set(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat())
    }

    /**
     * 从 contentBounds 应用内容矩形
     */
    internal fun applyContentBounds() {
        // Rounds each edge to the nearest pixel. contentBounds keeps its fractional values.
        val rect = Rect(contentBounds.left.roundToInt(), contentBounds.top.roundToInt(), contentBounds.right.roundToInt(), contentBounds.bottom.roundToInt())
        // Rounding can change the size: float edges 10.4 and 110.6 become 10 and 111, so the width
        // is 101 px rather than 100.2.
        for (i in 0 until childCount) {
            getChildAt(i).layout(rect.left, rect.top, rect.right, rect.bottom)
        }
        contentRect = rect
        invalidate()
    }

    /**
     * 动画更新内容矩形
     */
    fun animateContentRect(
        fromRect: RectF,
        toRect: RectF,
        fromScale: Float,
        toScale: Float,
        onComplete: (() -> Unit)?
    ) {
        // Any running animation is stopped first, so only one animator drives the content at a
        // time.
        cancelAnimation()

        val newAnimator =
            ValueAnimator
                .ofFloat(0f, 1f)
                .apply {
                    // The animation runs a fraction from 0 to 1 over 250 ms, easing in and out,
                    // and RectAnimationUpdater receives each update.
                    duration = 250L
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(RectAnimationUpdater(this@ZoomPanLayout, fromRect, toRect, fromScale, toScale))
                    addListener(AnimationEndListener(this@ZoomPanLayout, onComplete))
                }
        // While this field is non-null, ACTION_UP performs no snapping.
        animator = newAnimator
        newAnimator.start()
    }

    /**
     * 处理触摸事件
     */
    fun handleTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN ->
                {
                    hadMultiTouch = false // 每次触摸序列开始重置
                }

            MotionEvent.ACTION_POINTER_UP ->
                {
                    // 当只剩一个手指或没有手指时，停止实时更新
                    if (event.pointerCount <= 2) {
                        // At ACTION_POINTER_UP the lifting finger is still counted, so a count of
                        // 2 means one finger remains. Lifting one of three fingers keeps the
                        // transform live.
                        if (isTransforming) {
                            isTransforming = false
                            onLiveTransformingChanged?.invoke(false)
                        }
                    }
                }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                {
                    // 所有手指离开屏幕，停止实时更新
                    if (isTransforming) {
                        isTransforming = false
                        onLiveTransformingChanged?.invoke(false)
                    }
                }
        }

        // 统一处理 ACTION_UP：归位 + 越界吸附
        if (event.actionMasked == MotionEvent.ACTION_UP && animator == null) {
            // Rect equality is by value, and two null rects also count as equal. In that case
            // every branch below does nothing, because each one needs the initial rect.
            if (limitRect == initContentLayout) {
                // ======== 阶段 1：子 view 无缩放，保持填满 ========
                when {
                    // The completion callback lays out the integer initial rect, so no float drift
                    // from the animation remains.
                    scale < 1f -> {
                        // 缩小 < 1x → 缩回填满状态
                        initContentLayout?.let { init ->
                            animateContentRect(
                                RectF(contentBounds),
                                RectF(init.left.toFloat(), init.top.toFloat(), init.right.toFloat(), init.bottom.toFloat()),
                                scale,
                                1f,
                            ) {
                                scale = 1f
                                applyContentLayout(init)
                            }
                        }
                    }

                    // The target is three times the initial size. clampRect centres it on the
                    // initial rect, but keeps the current centre wherever that still lets the
                    // result cover the initial rect.
                    scale > 3f -> {
                        // 放大 > 3x → 吸附到 3x + 居中约束
                        initContentLayout?.let { init ->
                            val targetW = init.width() * 3f
                            val targetH = init.height() * 3f

                            val centered =
                                clampRect(
                                    RectF(contentBounds),
                                    RectF(init.left.toFloat(), init.top.toFloat(), init.right.toFloat(), init.bottom.toFloat()),
                                    targetW,
                                    targetH,
                                )

                            animateContentRect(RectF(contentBounds), centered, scale, 3f) {
                                scale = 3f
                            }
                        }
                    }

                    // Near 1x the content is snapped without animation: 1.02 becomes exactly 1,
                    // while 1.04 falls through to the pan clamp below.
                    abs(scale - 1f) < 0.03f -> {
                        // 缩放接近 1x → 精确归位
                        initContentLayout?.let { init ->
                            cancelAnimation()
                            scale = 1f
                            applyContentLayout(init)
                        }
                    }

                    else -> {
                        initContentLayout?.let { init ->
                            val currentRect = contentRect ?: return@let
                            val cx = init.centerX()
                            val cy = init.centerY()

                            var mL = currentRect.left
                            var mT = currentRect.top

                            // On an axis where the content is no wider than the initial rect, it
                            // is centred: width 80 in an initial rect spanning 0..100 gets mL 10.
                            if (currentRect.width() <= init.width()) {
                                mL = cx - currentRect.width() / 2
                            } else {
                                // On an axis where the content is wider, the edge is clamped so
                                // the content still covers the initial rect: with the initial rect
                                // at 0..100 and width 200, left must stay within -100..0.
                                mL = mL.coerceIn(cx - currentRect.width() + init.width() / 2, cx - init.width() / 2)
                            }

                            if (currentRect.height() <= init.height()) {
                                mT = cy - currentRect.height() / 2
                            } else {
                                mT = mT.coerceIn(cy - currentRect.height() + init.height() / 2, cy - init.height() / 2)
                            }

                            // The pan clamp moves the content without animation, only when it
                            // actually changes, and leaves the scale untouched.
                            if (mL != currentRect.left || mT != currentRect.top) {
                                applyContentLayout(Rect(mL, mT, mL + currentRect.width(), mT + currentRect.height()))
                            }
                        }
                    }
                }
            } else {
                // ======== 阶段 2：子 view 有缩放，约束在 limitRect 内 ========
                limitRect?.let { lim ->
                    val displayRect = RectF(contentBounds)
                    // An empty display rect is skipped, which keeps the divisions below from
                    // dividing by zero.
                    if (!(displayRect.width() <= 0f || displayRect.height() <= 0f)) {
                        // 计算填满 limitRect 所需的缩放
                        val zFillTarget = max(lim.width() / displayRect.width(), lim.height() / displayRect.height())
                        val fillScale = if (zFillTarget < 1f) 1f else zFillTarget

                        // 缩放后的宽高
                        val zw = displayRect.width() * fillScale
                        val zh = displayRect.height() * fillScale

                        val limitF = RectF(lim.left.toFloat(), lim.top.toFloat(), lim.right.toFloat(), lim.bottom.toFloat())
                        // The grown rect is centred on the limit, or follows the current centre
                        // where that still lets it cover the limit.
                        val finalRect = clampRect(displayRect, limitF, zw, zh)

                        // No animation starts when every edge is already within 1 px of the
                        // target.
                        if (!isSameRect(displayRect, finalRect)) {
                            val fromScale = scale
                            val toScale = scale * fillScale
                            animateContentRect(displayRect, finalRect, fromScale, toScale) {
                                scale = toScale
                            }
                        }
                    }
                }
            }
        }

        // 检测多点触摸，通知开始实时更新
        val activePointers =
            if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.pointerCount - 1 else event.pointerCount
        // At ACTION_POINTER_UP the lifting finger is excluded, so two fingers with one lifting
        // count as 1 and do not start a transform.
        if (activePointers >= 2) {
            hadMultiTouch = true
            if (!isTransforming) {
                isTransforming = true
                onLiveTransformingChanged?.invoke(true)
            }
        }

        // The scale detector sees every event, including those that ended a snap above.
        scaleDetector.onTouchEvent(event)
        if (allowSingleFingerPan) {
            gestureDetector.onTouchEvent(event)
        }

        // 在 ACTION_UP 时调用 performClick 以支持无障碍和触摸反馈
        if (event.actionMasked == MotionEvent.ACTION_UP && !hadMultiTouch) {
            // A click is reported only when the whole sequence stayed single-finger.
            performClick()
        }
    }

    /**
     * Animates the content to 3x about the centre of the initial rect.
     */
    internal fun zoomToMax() {
        // Animates to maxScale times the initial size, positioned by clampRect against the initial
        // rect; ZoomToMaxAction runs when the animation completes.
        val init = initContentLayout ?: return
        val target = clampRect(RectF(contentBounds), RectF(init), init.width() * maxScale, init.height() * maxScale)
        animateContentRect(RectF(contentBounds), target, scale, maxScale, ZoomToMaxAction(this))
    }

    /**
     * Animates the content back to the initial rect at scale 1.
     */
    internal fun resetWithAnimation() {
        val init = initContentLayout ?: return
        // Animates from the current bounds and scale back to the initial rect at scale 1;
        // ResetRectAction runs when the animation completes.
        animateContentRect(RectF(contentBounds), RectF(init), scale, 1f, ResetRectAction(this, init))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping the animator on detach keeps it from laying out children of a view that has
        // left the window.
        cancelAnimation()
    }

    internal fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {
        // Events that belong to other views are declined, and so are all events while interception
        // is off.
        if (v != this) return false
        if (!interceptEnabled) return false
        handleTouch(event)
        return true
    }

    internal companion object {
        /**
         * Returns a rect of size zoomW by zoomH. Its centre defaults to the centre of outRect. On
         * each axis where the zoomed size is at least as large as outRect, the centre instead
         * follows the centre of rectF, clamped so the result covers outRect. With outRect at
         * 0..100 and zoomW 300, the centre x is clamped to -50..150. At equal sizes the range
         * collapses and the result stays centred.
         */
        private fun clampRect(rectF: RectF, outRect: RectF, zoomW: Float, zoomH: Float): RectF {
            var mL = outRect.centerX()
            var mT = outRect.centerY()

            val minLeft = outRect.right - zoomW / 2
            val maxLeft = outRect.left + zoomW / 2
            val minTop = outRect.bottom - zoomH / 2
            val maxTop = outRect.top + zoomH / 2

            if (zoomW >= outRect.width()) {
                if (maxLeft > minLeft) {
                    mL = rectF.centerX().coerceIn(minLeft, maxLeft)
                }
            }

            if (zoomH >= outRect.height()) {
                if (maxTop > minTop) {
                    mT = rectF.centerY().coerceIn(minTop, maxTop)
                }
            }

            return RectF(mL - zoomW / 2, mT - zoomH / 2, mL + zoomW / 2, mT + zoomH / 2)
        }

        /**
         * Two rects count as the same when each edge differs by less than 1 px.
         */
        fun isSameRect(a: RectF, b: RectF): Boolean =
            abs(a.left - b.left) < 1f &&
                abs(a.top - b.top) < 1f &&
                abs(a.right - b.right) < 1f &&
                abs(a.bottom - b.bottom) < 1f

    }
}
