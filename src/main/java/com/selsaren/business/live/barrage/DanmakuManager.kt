/*
 * Runs the danmaku overlay. enqueue buffers items, and a delayed main-thread drain places each one
 * as a single-line TextView in one of six horizontal lanes of container. Each view scrolls right
 * to left before DanmakuAnimatorListener removes it and drains again. slots holds the newest view
 * per lane and activeCount the number on screen, both shared with that listener. Nothing is drawn
 * unless enabled and active are both true and container has a size; setActive(false) also clears
 * everything.
 */
package com.selsaren.business.live.barrage

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selsaren.business.live.R

class DanmakuManager {
    private val handler = Handler(Looper.getMainLooper())
    val slots = arrayOfNulls<View?>(6)
    private val pending = ArrayDeque<BarrageItem>()
    var container: FrameLayout? = null
    var activeCount = 0
    /**
     * True while a drain is posted, so bursts of enqueue calls share one delayed drain.
     */
    private var scheduled = false
    var enabled = true
    private var active = false
    private val drainTask = Runnable {
        scheduled = false
        drainQueue()
    }

    fun setActive(on: Boolean) {
        active = on
        updateVisibility()
        if (!on) reset(true)
    }

    fun isShowing(): Boolean = enabled && active
    fun updateVisibility() {
        container?.visibility = if (isShowing()) View.VISIBLE else View.GONE
    }

    /**
     * Forgets lanes, queue and count. Views still animating after a call with clearViews false
     * stay on screen, and their listeners keep the count from going below zero.
     */
    fun reset(clearViews: Boolean) {
        if (clearViews) container?.removeAllViews()
        for (i in slots.indices) slots[i] = null
        pending.clear()
        handler.removeCallbacks(drainTask)
        scheduled = false
        activeCount = 0
    }

    fun enqueue(item: BarrageItem) {
        // The queue holds at most 200 items; when it is full, the oldest is dropped.
        if (pending.size >= 200) pending.removeFirst()
        pending.addLast(item)
        if (!scheduled) {
            scheduled = true
            handler.postDelayed(drainTask, 300L)
        }
    }

    fun drainQueue() {
        val c = container
        if (!isShowing() || c == null) return
        val w = c.width
        val h = c.height
        // Before layout the size is zero, so items stay queued until the next drain from enqueue
        // or from an animation end.
        if (w <= 1 || h <= 1) return
        // Stops at 60 views on screen or when no lane has room; the rest wait for an animation to
        // end.
        while (pending.isNotEmpty() && activeCount < 60 && findFreeSlot(w) != null) {
            val item = pending.removeFirst()
            addDanmaku(c, item, findFreeSlot(w)!!, w, h)
        }
    }

    /**
     * A lane is free when it is empty, its view was detached, or that view's right edge has passed
     * the container width minus a 12 dp gap. e.g. width 1080 and density 3 give a gap of 36, so a
     * 200-wide view at translationX 900 blocks the lane until it drops below 844.
     */
    fun findFreeSlot(width: Int): Int? {
        val d = container?.resources?.displayMetrics?.density ?: 1f
        val gap = 12f * d
        for (i in 0 until 6) {
            val v = slots[i]
            if (v == null || v.parent == null) return i
            val right = v.translationX + v.width
            if (right < width - gap) return i
        }
        return null
    }

    private fun addDanmaku(c: FrameLayout, item: BarrageItem, idx: Int, w: Int, h: Int) {
        val d = c.resources.displayMetrics.density
        // Each message is 30 dp tall and centred in its lane: height 600 and density 2 give lineH
        // 60 and slotH 100, so lane 2 starts at 20 + 200 = 220.
        val lineH = (30f * d).toInt()
        val tv = TextView(c.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            maxLines = 1
            includeFontPadding = false
            gravity = Gravity.CENTER_VERTICAL
            background = ContextCompat.getDrawable(context, R.drawable.bg_danmaku_pill)
            val ph = (12 * d).toInt()
            setPadding(ph, 0, ph, 0)
            val spannable = SpannableStringBuilder()
            // The sender name, when present, comes first with a colon in a fixed highlight colour.
            // The text uses live_text_primary, or white if container is unset.
            if (item.name.isNotEmpty()) {
                val nameWithColon = "${item.name}："
                spannable.append(nameWithColon)
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFD54F")), 0, nameWithColon.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val textStart = spannable.length
            spannable.append(item.text)
            spannable.setSpan(
                ForegroundColorSpan(container?.let { ContextCompat.getColor(it.context, R.color.live_text_primary) } ?: android.graphics.Color.WHITE),
                textStart,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setText(spannable)
        }
        tv.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(lineH, View.MeasureSpec.EXACTLY),
        )
        val measuredWidth = tv.measuredWidth
        val slotH = h / 6
        val top = (slotH - lineH) / 2 + idx * slotH
        tv.layoutParams = FrameLayout.LayoutParams(measuredWidth, lineH).apply {
            gravity = Gravity.START or Gravity.TOP
            topMargin = if (top < 0) 0 else top
        }
        tv.translationX = w.toFloat()
        c.addView(tv)
        slots[idx] = tv
        activeCount++
        ObjectAnimator.ofFloat(tv, View.TRANSLATION_X, w.toFloat(), -measuredWidth.toFloat()).apply {
            duration = 7000L
            interpolator = LinearInterpolator()
            addListener(DanmakuAnimatorListener(tv, this@DanmakuManager, idx))
            start()
        }
    }
}
