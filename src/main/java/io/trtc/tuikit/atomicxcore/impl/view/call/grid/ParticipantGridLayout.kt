package io.trtc.tuikit.atomicxcore.impl.view.call.grid

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Lays the call's participant views out in square cells: one fills the width, two to four take two
 * columns, more take three. The child at showLargeViewIndex (-99: none) fills the width on top and
 * the others follow in the grid.
 */
class ParticipantGridLayout(context: Context) : ViewGroup(context) {
    var showLargeViewIndex: Int = -99

    private fun columns(count: Int) = when {
        count <= 1 -> 1
        count <= 4 -> 2
        else -> 3
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val children = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
        val large = showLargeViewIndex in children.indices
        val small = children.size - if (large) 1 else 0
        val columns = columns(small)
        val cell = width / columns
        var height = if (large) width else 0
        height += (small + columns - 1) / columns * cell
        children.forEachIndexed { index, child ->
            val size = if (large && index == showLargeViewIndex) width else cell
            child.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY))
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val children = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
        val large = showLargeViewIndex in children.indices
        val columns = columns(children.size - if (large) 1 else 0)
        val cell = width / columns
        var top = 0
        if (large) {
            children[showLargeViewIndex].layout(0, 0, width, width)
            top = width
        }
        var slot = 0
        children.forEachIndexed { index, child ->
            if (large && index == showLargeViewIndex) return@forEachIndexed
            val x = slot % columns * cell
            val y = top + slot / columns * cell
            child.layout(x, y, x + cell, y + cell)
            slot++
        }
    }
}
