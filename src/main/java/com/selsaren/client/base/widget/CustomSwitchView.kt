/*
 * Draws a toggle switch as a rounded track with a circular thumb, all driven by one progress value
 * from 0 (off) to 1 (on). onDraw derives the track color, border fade, thumb color, thumb size and
 * thumb position from progress. setChecked animates progress toward its target, while onTouchEvent
 * toggles on a tap or moves progress directly during a drag and settles it on release. The
 * listener is called only from setChecked, so drag frames never report a change. Sizes are given
 * in dp and converted with the display density.
 */
package com.selsaren.client.base.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.abs
import kotlin.math.max

/**
 * 支持点击和拖动切换的开关控件。
 */
class CustomSwitchView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : View(context, attrs, defStyleAttr) {
        // --- 颜色属性 ---
        private val uncheckedTrackColor = 0xFF3E3E4D.toInt()
        private val checkedTrackColor = 0xFF5951FF.toInt()
        private val thumbColor = 0xFFFFFFFF.toInt()
        // Thumb color at progress 0; it is blended toward thumbColor as the switch turns on.
        private val shadowColor = 0x99FFFFFF.toInt()

        // --- 动画与绘制相关的Paint和状态 ---
        private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        // --- 开关控制逻辑 ---
        private var checked = DEFAULT_STYLE != 0
        // Kept so that a new toggle or detaching from the window can cancel a running animation
        // before it writes progress again.
        private var animator: ValueAnimator? = null
        // While dragging, this can differ from checked until the finger is lifted.
        private var progress = if (checked) 1f else 0f
        private var checkedChangeListener: ((Boolean) -> Unit)? = null

        // --- 拖动相关状态 ---
        private var downX = 0f
        // Set once a move passes the 10dp threshold; ACTION_UP uses it to tell a tap from a drag.
        private var dragging = false

        // --- 尺寸属性定义 (dp) ---
        private val borderWidth = dp(1f)
        private val trackWidth = dp(36f)
        private val trackHeight = dp(20f)
        // onDraw and onTouchEvent treat this and thumbMinRadius as diameters, so the drawn radius
        // grows from 5dp at progress 0 to 7.5dp at progress 1.
        private val thumbMaxRadius = dp(15f)
        private val thumbMinRadius = dp(10f)
        private val thumbHorizontalPadding = dp(2.5f)

        init {
            // 设置最小尺寸
            val minSize = dp(48f).toInt()
            // The track is 36x20dp, so both minimums come out as 48dp.
            minimumWidth = max(trackWidth.toInt(), minSize)
            minimumHeight = max(trackHeight.toInt(), minSize)
            // 四周留出12dp内边距
            val padding = dp(12f).toInt()
            // onDraw centers the track on the whole view and does not read these paddings.
            setPadding(padding, padding, padding, padding)

            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = borderWidth
            progress = if (checked) 1f else 0f
        }

        // Converts dp to pixels; at density 2, dp(36f) gives 72f.
        private fun dp(value: Float) = value * context.resources.displayMetrics.density

        fun setChecked(value: Boolean) {
            // Does nothing when the value is unchanged, so the listener fires only on real
            // changes.
            if (checked != value) {
                checked = value
                animator?.cancel()
                val targetProgress = if (checked) 1f else 0f
                animator =
                    ValueAnimator
                        .ofFloat(progress, targetProgress)
                        .apply {
                            duration = 200
                            interpolator = DecelerateInterpolator()
                            addUpdateListener {
                                progress = it.animatedValue as Float
                                invalidate()
                            }
                            start()
                        }
                // Called right after the animation starts, not when it ends, so listeners see the
                // new state while the thumb is still moving.
                checkedChangeListener?.invoke(checked)
            }
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            // Stops update callbacks on a detached view; progress stays at whatever value the
            // animation had reached.
            animator?.cancel()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val viewCenterY = height / 2f

            // 1. 绘制轨道
            val trackLeft = (width - trackWidth) / 2f
            // The track is centered in the full width and height, so padding does not shift it.
            val trackRight = trackLeft + trackWidth
            val trackTop = viewCenterY - trackHeight / 2f
            val trackBottom = viewCenterY + trackHeight / 2f
            val trackRect = RectF(trackLeft, trackTop, trackRight, trackBottom)

            val currentTrackColor = blendColors(progress, uncheckedTrackColor, checkedTrackColor)
            trackPaint.color = currentTrackColor
            // A corner radius of half the height gives fully rounded ends.
            canvas.drawRoundRect(trackRect, trackHeight / 2, trackHeight / 2, trackPaint)

            // 2. 未完全选中时绘制渐隐的边框
            if (progress < 1f) {
                // The white border's alpha falls from 102 at progress 0 to 51 at 0.5 and reaches 0
                // at 1.
                val borderAlpha = ((1f - progress) * 0.4f * 255).toInt()
                borderPaint.color = (borderAlpha shl 24) or 0x00FFFFFF
                // Inset by half the stroke width so the 1dp stroke lies inside the track's edge.
                canvas.drawRoundRect(
                    RectF(
                        trackLeft + borderWidth / 2,
                        trackTop + borderWidth / 2,
                        trackRight - borderWidth / 2,
                        trackBottom - borderWidth / 2,
                    ),
                    trackHeight / 2,
                    trackHeight / 2,
                    borderPaint,
                )
            }
            // 3. 动态计算滑块 (Thumb) 的大小和位置
            val currentThumbColor = blendColors(progress, shadowColor, thumbColor)
            // The thumb goes from white at 0x99 alpha to opaque white as progress rises.
            thumbPaint.color = currentThumbColor
            val thumbCurrentDiameter: Float =
                thumbMinRadius + (thumbMaxRadius - thumbMinRadius) * progress
            // At progress 0 the diameter is 10dp and the radius 5dp; at progress 1 they are 15dp
            // and 7.5dp.
            val thumbCurrentRadius = thumbCurrentDiameter / 2f
            val thumbPadding = dp(5f)
            val thumbStartX = trackLeft + thumbPadding + thumbCurrentRadius
            val thumbEndX = trackRight - thumbPadding - thumbCurrentRadius
            // Both ends use the current radius, so the center moves from trackLeft+10dp at
            // progress 0 to trackLeft+23.5dp at progress 1.
            val thumbCurrentX = thumbStartX + (thumbEndX - thumbStartX) * progress
            canvas.drawCircle(thumbCurrentX, viewCenterY, thumbCurrentRadius, thumbPaint)
        }

        override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int,
        ) {
            // 1. 根据轨道尺寸和内边距计算自身尺寸
            val contentMinimumHeight = dp(48f)
            val paddingSum = dp(12f) * 2

            val contentActualWidth = trackWidth + paddingSum
            // Desired size is 60x48dp: width 36+24, height max(20+24, 48).
            val contentActualHeight = max(trackHeight + paddingSum, contentMinimumHeight)

            // 2. 解析父View给出的测量限制
            val finalWidth = View.resolveSize(contentActualWidth.toInt(), widthMeasureSpec)
            // resolveSize keeps the desired size unless the parent's spec is exact or caps it
            // below that size.
            val finalHeight = View.resolveSize(contentActualHeight.toInt(), heightMeasureSpec)

            // 3. 保存最终尺寸
            setMeasuredDimension(finalWidth, finalHeight)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    dragging = false
                    // Returning true on down keeps the rest of the gesture coming to this view.
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Progress moves only while the finger is more than 10dp from the down point;
                    // dragging stays true even if the finger comes back within that range.
                    if (abs(event.x - downX) > dp(10f)) {
                        dragging = true
                        val thumbCurrentDiameter =
                            thumbMinRadius + (thumbMaxRadius - thumbMinRadius) * progress
                        val thumbCurrentRadius = thumbCurrentDiameter / 2f
                        val thumbStartX = dp(5f) + thumbCurrentRadius
                        val trackLeft = (width - trackWidth) / 2f
                        val newProgress =
                            (event.x - trackLeft - thumbStartX) / (trackWidth - 2 * thumbStartX)
                        // Clamped so that a finger beyond either end pins the thumb there.
                        progress = newProgress.coerceIn(0f, 1f)
                        invalidate()
                    }
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    if (!dragging) {
                        // A tap toggles the state and animates the thumb.
                        setChecked(!checked)
                    } else if ((progress > 0.5f) == checked) {
                        // The thumb was dragged back to its current side, so it snaps there
                        // without animating or notifying.
                        progress = if (checked) 1f else 0f
                        invalidate()
                    } else {
                        // The thumb was dragged past halfway to the other side, so it animates
                        // from the release position and notifies.
                        setChecked(progress > 0.5f)
                    }
                    dragging = false
                    return true
                }
            }
            return super.onTouchEvent(event)
        }

        fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
            checkedChangeListener = listener
        }

        companion object {
            /**
             * Zero, so switches start unchecked with progress 0.
             */
            const val DEFAULT_STYLE = 0

            // 颜色混合工具
            private fun blendColors(
                f: Float,
                a: Int,
                b: Int,
            ): Int {
                // Interpolates each ARGB channel separately, truncating toward zero; f 0 returns a
                // and f 1 returns b. At f 0.5 the track red goes from 0x3E to 0x59 as 62 + 13 =
                // 75.
                val a0 = a ushr 24 and 0xFF
                val r0 = a ushr 16 and 0xFF
                val g0 = a ushr 8 and 0xFF
                val b0 = a and 0xFF
                val a1 = b ushr 24 and 0xFF
                val r1 = b ushr 16 and 0xFF
                val g1 = b ushr 8 and 0xFF
                val b1 = b and 0xFF
                val fa = a0 + ((a1 - a0) * f).toInt()
                val fr = r0 + ((r1 - r0) * f).toInt()
                val fg = g0 + ((g1 - g0) * f).toInt()
                val fb = b0 + (f * (b1 - b0)).toInt()
                return (fa shl 24) or (fr shl 16) or (fg shl 8) or fb
            }
        }
    }
