/*
 * Draws a draggable thumb at the right edge of a RecyclerView grid and, while it is dragged, a
 * rounded date bubble to its left. A FastScrollerListener registered on the RecyclerView calls
 * updateThumbPosition and showThumb when the list scrolls, and hideTask slides the thumb out 2 s
 * after the last activity. onTouchEvent takes over on an ACTION_DOWN near the thumb, caches the
 * scroll range and extent, and feeds each y to scrollToTouchY. scrollToTouchY maps the thumb
 * position to a grid line and reads the first visible item's date from dateProvider. thumbOffset,
 * isDragging and isThumbVisible are shared by the touch path, the listener and onDraw.
 */
package elnetia.grid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.trtc.tuikit.quanotra.R
import io.trtc.tuikit.quanotra.api.QuanoTraTheme
import io.trtc.tuikit.quanotra.api.ElneTiaDimens
import io.trtc.tuikit.quanotra.api.DateProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 媒体网格的快速滚动条（Fast Scroller）。
 * 支持拖拽滚动并在拖拽时显示日期气泡。
 */
internal class FastScroller(
    context: Context,
    internal val recyclerView: RecyclerView,
    private val dateProvider: DateProvider
) : View(context) {

    // 状态
    internal var isEnabled = true
    /**
     * Set only between an accepted ACTION_DOWN and the next ACTION_UP or ACTION_CANCEL; while
     * true, the listener ignores list scrolls and hideTask does nothing.
     */
    internal var isDragging = false
    /**
     * Gates drawing and touch: onDraw draws nothing and ACTION_DOWN is refused while false. It
     * becomes true in showThumb, and false at the end of the hide slide or when the list cannot
     * scroll.
     */
    internal var isThumbVisible = false
    private var isLabelVisible = false
    /**
     * Top of the thumb in view pixels; both updateThumbPosition and scrollToTouchY keep it within
     * 0..height - thumbHeight.
     */
    private var thumbOffset = 0f
    /**
     * Wall-clock millis of the last date lookup; scrollToTouchY skips lookups within 100 ms of it
     * but still redraws.
     */
    private var lastUpdateTime = 0L // 上次更新时间，用于节流

    // 拖拽开始时缓存的 RecyclerView scroll range/extent
    private var totalScrollRange = 0
    /**
     * Only read by scrollToTouchY; when the range is not greater than the extent, the list has
     * nothing to scroll and no jump is made.
     */
    private var totalScrollExtent = 0

    // 日期标签
    private var labelText = ""
    /**
     * Seconds of the date now in labelText. -1 never equals a looked-up value, because
     * non-positive timestamps are skipped, so the first lookup after a reset always reformats.
     */
    private var lastDateSeconds = -1L // 防止重复更新

    internal val hideTask: Runnable = Runnable {
        // Hides only when not dragged: any running animation is cancelled before the thumb slides
        // out over 300 ms.
        if (!isDragging) {
            animate().cancel()
            // isThumbVisible stays true until the slide ends, so onDraw keeps drawing the thumb as
            // it moves out. showThumb sees translationX != 0 and can bring it back mid-slide.
            animate().setListener(null).translationX(hiddenOffset).setDuration(300L)
                .withEndAction { isThumbVisible = false }.start()
        }
    }

    /**
     * Added in init and re-added on attach; it is what moves the thumb when the user scrolls the
     * list directly.
     */
    private val scrollListener: RecyclerView.OnScrollListener = FastScrollerListener(this)

    // 图形资源
    private val thumbDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.album_picker_ic_scroll_thumb)!!
    /**
     * Thumb size comes from the drawable's intrinsic pixels, and all thumb layout below is
     * measured in them.
     */
    private val thumbWidth: Float = thumbDrawable.intrinsicWidth.toFloat()
    private val thumbHeight: Float = thumbDrawable.intrinsicHeight.toFloat()
    /**
     * Width of the strip at the right edge where ACTION_DOWN can start a drag; half of it is also
     * used as vertical slop around the thumb.
     */
    private val touchAreaWidth: Int =
        ElneTiaDimens.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 48f).toInt()
    /**
     * Sliding right by one full thumb width moves the thumb, drawn against the right edge, out of
     * view.
     */
    private val hiddenOffset = thumbWidth

    /**
     * Drawn as an oval with the same bounds as the thumb drawable, so the blurred shadow, offset
     * 2dp down, shows around the thumb.
     */
    private val thumbShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        setShadowLayer(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).toInt()
                .toFloat(),
            ElneTiaDimens.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 0f).toInt().toFloat(),
            ElneTiaDimens.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 2f).toInt().toFloat(),
            ContextCompat.getColor(context, R.color.album_picker_shadow_color)
        )
    }

    private val labelHeight: Float =
        ElneTiaDimens.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 36f).toInt().toFloat()
    private val labelPadding: Float =
        ElneTiaDimens.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 12f).toInt().toFloat()
    /**
     * Half the bubble height gives it fully rounded ends.
     */
    private val labelRadius = labelHeight / 2f
    /**
     * Gap between the bubble's right edge and the thumb's left edge.
     */
    private val labelOffset =
        ElneTiaDimens.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 24f).toInt().toFloat()
    private val labelRect = RectF()

    private val labelBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val theme = QuanoTraTheme.getInstance(context)
        color = theme.backgroundColor
        setShadowLayer(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).toInt()
                .toFloat(),
            ElneTiaDimens.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 0f).toInt().toFloat(),
            ElneTiaDimens.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 2f).toInt().toFloat(),
            ContextCompat.getColor(context, R.color.album_picker_shadow_color)
        )
    }
    private val labelTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val theme = QuanoTraTheme.getInstance(context)
        color = theme.textColor
        textSize = ElneTiaDimens.applyDimension(
            context, "context", TypedValue.COMPLEX_UNIT_DIP, theme.normalFontSize.toInt().toFloat()
        ).toInt().toFloat()
        textAlign = Paint.Align.CENTER
    }

    // 复用的 Date 和 SimpleDateFormat，避免频繁分配
    private val reusableDate = Date()
    /**
     * Formats the shared reusableDate in the device's default locale; both are used only from
     * scrollToTouchY.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

    init {
        // Software layer so the shadow layers on the oval and rounded-rect paints are rendered;
        // hardware-accelerated canvases on older platform versions draw shadow layers only for
        // text.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Starts slid out, so nothing shows until showThumb runs.
        translationX = hiddenOffset
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isThumbVisible) {
            return
        }
        val top = thumbOffset
        val halfThumbHeight = thumbHeight / 2
        val thumbCenterY = halfThumbHeight + top

        // 滚动条位置
        val right = width.toFloat()
        // The thumb's left edge sits 0.7 thumb widths in from the right edge, so the remaining 0.3
        // of the drawable lies beyond the view's right edge.
        val left = right - thumbWidth * 0.7f

        val scrollThumbLeft = left.toInt()
        val scrollThumbTop = (thumbCenterY - halfThumbHeight).toInt()
        val halfThumbWidth = thumbWidth / 2
        val ovalCenterY = scrollThumbTop + halfThumbHeight
        val ovalCenterX = scrollThumbLeft + halfThumbWidth

        // 绘制滚动条 Shadow
        canvas.drawOval(
            ovalCenterX - halfThumbWidth,
            ovalCenterY - halfThumbHeight,
            halfThumbWidth + ovalCenterX,
            ovalCenterY + halfThumbHeight,
            thumbShadowPaint
        )

        // 绘制滚动条
        thumbDrawable.setBounds(
            scrollThumbLeft,
            scrollThumbTop,
            thumbWidth.toInt() + scrollThumbLeft,
            thumbHeight.toInt() + scrollThumbTop
        )
        thumbDrawable.draw(canvas)

        // 绘制标签
        if (isLabelVisible && labelText.isNotEmpty()) {
            // 测量文本
            val textWidth = labelTextPaint.measureText(labelText)
            // Example: an 80 px date with 12dp padding at density 2 (24 px per side) gives a 128
            // px wide bubble.
            val totalLabelWidth = textWidth + labelPadding * 2
            // 定位四边:  动态右对齐
            // 最右侧位于滑块左边 offset 处
            val contentRight = left - labelOffset
            // The bubble grows leftward from a fixed right edge, so longer dates extend further
            // left.
            val contentLeft = contentRight - totalLabelWidth
            // Vertically centred on the thumb's centre, with labelHeight / 2 above and below.
            val contentTop = top + halfThumbHeight - labelHeight / 2
            val contentBottom = top + halfThumbHeight + labelHeight / 2

            labelRect.set(contentLeft, contentTop, contentRight, contentBottom)
            canvas.drawRoundRect(labelRect, labelRadius, labelRadius, labelBackgroundPaint)

            // 绘制文本
            val yPos = (top + halfThumbHeight) - (labelTextPaint.descent() + labelTextPaint.ascent()) / 2
            // yPos sets the baseline at centre - (ascent + descent) / 2; ascent is negative, so
            // the glyphs' vertical middle lands on the thumb centre.
            canvas.drawText(labelText, labelRect.centerX(), yPos, labelTextPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y

                // A hidden thumb cannot be grabbed, so the event is not consumed and the list
                // handles it.
                if (!isThumbVisible) {
                    return false
                }
                val viewWidth = width
                // Example: 48dp at density 3 is a 144 px strip, so 72 px slop is added above and
                // below, and the hit band is thumbHeight + 144 px tall.
                val extraHeight = touchAreaWidth / 2f

                val top = thumbOffset - extraHeight
                val bottom = thumbOffset + thumbHeight + extraHeight

                // Hit test: x inside the right-edge strip and y within the padded thumb band.
                if (x >= viewWidth - touchAreaWidth && y >= top && y <= bottom) {
                    isDragging = true
                    isLabelVisible = true
                    // A pending hide must not run during the drag.
                    removeCallbacks(hideTask)
                    // 拖拽开始时缓存 RecyclerView 布局信息，避免每次 scrollToTouchY 都重复计算
                    totalScrollRange = recyclerView.computeVerticalScrollRange()
                    totalScrollExtent = recyclerView.computeVerticalScrollExtent()
                    // Jumps at once, so the thumb centres on the finger on press and not only
                    // after the first move.
                    scrollToTouchY(event.y)
                    if (parent != null) {
                        // Keeps ancestors, the RecyclerView included, from taking the following
                        // moves as a list scroll.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    return true
                }
                false
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // Only a drag started by an accepted ACTION_DOWN moves the list.
                    scrollToTouchY(event.y)
                    return true
                }
                false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false
                    isLabelVisible = false
                    // Ensures the first lookup of the next drag reformats the label.
                    lastDateSeconds = -1L
                    invalidate()
                    removeCallbacks(hideTask)
                    // Re-arms the hide for 2 s after release.
                    postDelayed(hideTask, 2000)
                    if (parent != null) {
                        // Gives touch interception back to ancestors.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    return true
                }
                false
            }

            else -> false
        }
    }

    private fun scrollToTouchY(y: Float) {
        val viewHeight = height
        // The track is the travel range of the thumb's top. It is clamped to 0 when the view is
        // shorter than the thumb, which makes the percentage 0.
        val trackHeight = (viewHeight - thumbHeight).coerceAtLeast(0f)
        // Centres the thumb on the finger, clamped so the thumb stays fully inside the view.
        thumbOffset = (y - thumbHeight / 2).coerceIn(0f, trackHeight)
        val scrollPercentage = if (trackHeight > 0) thumbOffset / trackHeight else 0f

        // 对网格布局，必须按 span 跳转到整行，才能让第一行完整可见
        // 普通 computeVerticalScrollOffset 在多 span 场景下按像素计算，会截断第一行
        val layoutManager = recyclerView
        // 使用预缓存的范围检查，避免循环中重复调用 computeVerticalScrollRange/Extent
        if (totalScrollRange > totalScrollExtent) {
            // Only GridLayoutManager lists jump; with any other layout manager, only the thumb and
            // label update.
            val glm = layoutManager.layoutManager as? GridLayoutManager
            if (glm != null) {
                val itemCount = layoutManager.adapter?.itemCount ?: 0
                if (itemCount > 0) {
                    val spanCount = glm.spanCount
                    // 总行数（向上取整）
                    val totalLines = (itemCount + spanCount - 1) / spanCount
                    val maxLine = totalLines - 1
                    // Example: a 900 px track with thumbOffset 500 gives about 0.556, so
                    // targetLineFloat is about 1.667, the line is 1, the position is 3 and the
                    // fraction is about 0.667.
                    val targetLineFloat = scrollPercentage * maxLine
                    val targetLine = targetLineFloat.toInt().coerceIn(0, maxLine)
                    val targetPosition = (targetLine * spanCount).coerceIn(0, itemCount - 1)
                    // 行内偏移比例（0.0~1.0），用于平滑过渡到下一行
                    val lineFraction = targetLineFloat - targetLine

                    // 取第一个可用子项的高度作为行高估算（无需重复调用 findViewByPosition）
                    var itemHeight = 0
                    var measured = false
                    val childCount = glm.childCount
                    var i = 0
                    // Takes the first non-null child; its height plus margins and decorations is
                    // used as the height of every row.
                    while (i < childCount) {
                        val child = glm.getChildAt(i)
                        if (child == null) {
                            i++
                            continue
                        }
                        val lp = child.layoutParams as RecyclerView.LayoutParams
                        itemHeight = child.height +
                                lp.topMargin +
                                lp.bottomMargin +
                                glm.getTopDecorationHeight(child) +
                                glm.getBottomDecorationHeight(child)
                        measured = true
                        break
                    }
                    // 没有可用子项时按列宽估算行高
                    if (!measured) itemHeight = if (spanCount > 0) layoutManager.width / spanCount else 100

                    // A negative offset puts the target item's top above the list top by that
                    // fraction of a row. For example, 120 px rows with fraction 0.667 give -80, so
                    // the list moves smoothly between lines instead of snapping.
                    val offset = -(itemHeight * lineFraction).toInt()
                    glm.scrollToPositionWithOffset(targetPosition, offset)
                }
            }
        }

        // 节流日期更新（100ms），date 更新与滚动同步执行
        val currentTime = System.currentTimeMillis()
        // Within 100 ms of the last lookup, only the thumb is redrawn and the label keeps its old
        // date.
        if (currentTime - lastUpdateTime < 100) {
            invalidate()
            return
        }
        lastUpdateTime = currentTime

        // 更新日期（基于当前第一个可见项）
        val layoutManager2 = recyclerView.layoutManager as? GridLayoutManager ?: run {
            invalidate()
            return
        }
        val firstVisibleItem = layoutManager2.findFirstVisibleItemPosition()
        if (firstVisibleItem == RecyclerView.NO_POSITION) {
            invalidate()
            return
        }

        // Read as seconds since the epoch; zero, negative or already-shown values leave labelText
        // unchanged.
        val timestampSeconds = dateProvider.getDateForPosition(firstVisibleItem)
        if (timestampSeconds <= 0L || timestampSeconds == lastDateSeconds) {
            invalidate()
            return
        }
        lastDateSeconds = timestampSeconds
        // 将秒转换为毫秒供 Date 使用
        reusableDate.time = timestampSeconds * 1000L
        labelText = dateFormat.format(reusableDate)
        invalidate()
    }

    /**
     * 启用/禁用滚动条功能。
     *
     * @param enabled 是否启用
     */
    internal fun setScrollerEnabled(enabled: Boolean) {
        // FastScrollerListener checks this flag before reacting to list scrolls.
        isEnabled = enabled
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first leaves a single registration after init already added the listener, and
        // again on each re-attach.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A detached view drops the listener and any pending hide, so neither acts on it while it
        // is off-screen.
        recyclerView.removeOnScrollListener(scrollListener)
        removeCallbacks(hideTask)
    }

    companion object {
        /**
         * Maps the list's pixel scroll offset to thumbOffset and redraws. It changes visibility
         * only to hide the thumb when the list cannot scroll.
         */
        internal fun updateThumbPosition(scroller: FastScroller) {
            val recyclerView = scroller.recyclerView
            val totalRange = recyclerView.computeVerticalScrollRange()
            val totalExtent = recyclerView.computeVerticalScrollExtent()
            val offset = recyclerView.computeVerticalScrollOffset()

            // The content fits in the viewport, an empty list included, so the thumb is hidden at
            // once without animation.
            if (totalRange <= totalExtent) {
                scroller.isThumbVisible = false
                scroller.translationX = scroller.hiddenOffset
                return
            }

            // 手动映射 Offset -> Position
            val viewHeight = scroller.height - scroller.thumbHeight
            val trackHeight = if (viewHeight < 0) 0f else viewHeight

            // newY  = offset / (totalRange - totalExtent) * trackHeight
            val maxScroll = totalRange - totalExtent
            // maxScroll is positive here. Example: range 5000, extent 1000 and offset 2000 give
            // 0.5; with a 900 px track, the thumb top lands at 450.
            val ratio = offset.toFloat() / maxScroll

            scroller.thumbOffset = (ratio * trackHeight).coerceIn(0f, trackHeight)
            scroller.invalidate()
        }

        // 显示滚动条
        internal fun showThumb(scroller: FastScroller) {
            // 如果已经可见且位置正确，则不重置动画
            if (scroller.isThumbVisible && scroller.translationX == 0f) {
                return
            }
            // Set before the slide-in so onDraw draws the thumb as it enters.
            scroller.isThumbVisible = true
            // Cancelling a running hide slide also drops its end action, which runs only on a
            // normal finish and would otherwise clear isThumbVisible again.
            scroller.animate().cancel()
            scroller.animate()
                .setListener(null)
                .translationX(0f)
                .setDuration(100)
                .start()
        }
    }
}
