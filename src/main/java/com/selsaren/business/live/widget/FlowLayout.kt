/*
 * Lays out children left to right in rows, starting a new row when the next child, margins
 * included, would pass the right padding edge. onMeasure measures every visible child and runs the
 * wrapping pass to size the view. onLayout repeats the same pass against the final width to place
 * the children, so the two methods must keep the same wrap rule. Each row is as tall as its
 * tallest child plus margins, and children are top-aligned within their row. Children whose
 * visibility is GONE take no space.
 */
package com.selsaren.business.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Every child must carry MarginLayoutParams, because onMeasure and onLayout cast to that type;
     * the generate methods below supply it for children added without it.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams? {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Reads the child's layout width, height and margin attributes from XML.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams? {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Converts params from another parent; this constructor keeps width and height but starts
     * every margin at zero.
     */
    override fun generateLayoutParams(p: LayoutParams): LayoutParams? {
        return MarginLayoutParams(p)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l

        var childLeft = paddingLeft
        // Right edge available to children, in this view's own coordinates, where 0 is its left
        // edge.
        val childRight = width - paddingRight
        var childTop = paddingTop
        var lineHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                val layoutParams = child.layoutParams as MarginLayoutParams
                val childWidth = child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
                val childHeight = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin

                // 如果当前行放不下这个 child，就换行
                if (childLeft + childWidth > childRight && childLeft > paddingLeft) {
                    // A new row starts at the left padding and drops by the tallest height of the
                    // row just finished; the childLeft > paddingLeft check places an over-wide
                    // child alone on its row instead of leaving an empty row above it.
                    childLeft = paddingLeft
                    childTop += lineHeight
                    lineHeight = 0
                }

                // Margins offset the child inside its slot, and the child gets exactly its
                // measured size.
                val left = childLeft + layoutParams.leftMargin
                val top = childTop + layoutParams.topMargin
                val right = left + child.measuredWidth
                val bottom = top + child.measuredHeight
                child.layout(left, top, right, bottom)

                childLeft += childWidth
                lineHeight = Math.max(lineHeight, childHeight)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        var childTop = 0
        var lineWidth = 0
        var lineHeight = 0
        var maxWidth = 0

        // Width available to rows; measureChildWithMargins subtracts padding and margins itself,
        // which is why widthUsed is passed as 0.
        val maxW = widthSize - paddingLeft - paddingRight

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
                val layoutParams = child.layoutParams as MarginLayoutParams
                val childW = child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
                val childH = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin

                // Example with maxW 300 and children 120, 120, 120 wide and 40, 50, 30 tall: the
                // first row reaches 240, the third child would make it 360, so it wraps, childTop
                // becomes 50 and the new row starts at 120 by 30, giving content of 240 by 80.
                if (lineWidth + childW > maxW && lineWidth > 0) {
                    maxWidth = Math.max(maxWidth, lineWidth)
                    childTop += lineHeight
                    lineWidth = childW
                    lineHeight = childH
                } else {
                    lineWidth += childW
                    lineHeight = Math.max(lineHeight, childH)
                }
            }
        }

        // The last row is never closed inside the loop, so its width and height are added here.
        maxWidth = Math.max(maxWidth, lineWidth)
        val totalHeight = childTop + lineHeight

        // Under AT_MOST or UNSPECIFIED the width shrinks to the widest row plus padding and is not
        // clamped to the spec's size.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            widthSize = maxWidth + paddingLeft + paddingRight
        }
        val heightSizeFinal = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            heightSize
        } else {
            totalHeight + paddingTop + paddingBottom
        }
        setMeasuredDimension(widthSize, heightSizeFinal)
    }
}
