package com.selsaren.client.base.widget

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.selsaren.business.live.mini.ClipOutlineProvider
import kotlin.math.min

/**
 * An image clipped to the largest circle centred in the view. With useBackgroundOutline the
 * background's outline clips instead.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var useBackgroundOutline = false
        set(value) {
            field = value
            invalidateOutline()
        }

    val circleBounds = RectF()

    init {
        outlineProvider = ClipOutlineProvider(this, 1)
        clipToOutline = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val side = min(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (w - paddingLeft - paddingRight - side) / 2f
        val top = paddingTop + (h - paddingTop - paddingBottom - side) / 2f
        circleBounds.set(left, top, left + side, top + side)
        invalidateOutline()
    }
}
