/*
 * Lays out and draws the inside of a DecodeButton: a horizontal, centred row that is rebuilt from
 * scratch whenever text, state or buttonStyle changes. In Loading state the row holds only a
 * spinner tinted with the text colour. Otherwise it holds an arrow image, a one-line label and a
 * second arrow, and the arrow images are only shown in Highlight. The painter's shape is drawn
 * behind the children in dispatchDraw.
 */
package com.selsaren.plugin_uikit.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.button.ButtonShape
import app.ui.button.ButtonState
import app.ui.button.OverlayPainter
import app.ui.button.ShapeStyle
import app.ui.button.UiDefaults
import com.selsaren.plugin_uikit.R
import com.blankj.utilcode.util.SizeUtils

class DecodeButtonContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Setting this does not rebuild or redraw. It is read on each dispatchDraw, and while it is
     * null no shape is drawn.
     */
    var painter: OverlayPainter? = null
    var text: String = ""
        set(value) {
            field = value
            rebuildViews()
        }
    var state: ButtonState = ButtonState.Normal
        set(value) {
            field = value
            rebuildViews()
        }
    /**
     * This default applies until DecodeButton assigns its own style. Assigning it rebuilds the row
     * with the new padding, colours and shape.
     */
    var buttonStyle: ShapeStyle =
        ShapeStyle(
            textStyle = 0,
            textSize = 14.0f,
            textColor = UiDefaults.whiteColor,
            borderColor = UiDefaults.whiteColor,
            backgroundColor = UiDefaults.highlightColor,
            shape = ButtonShape.Rect,
            contentPadding = UiDefaults.paddingNarrow
        )
        set(value) {
            field = value
            rebuildViews()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Each call removes every child and creates fresh views, so no earlier view or listener set on
     * one survives a change of text, state or style. Padding is reapplied from contentPadding
     * every time.
     */
    private fun rebuildViews() {
        removeAllViews()
        val v = state
        val loading = v == ButtonState.Loading
        val contentPadding = buttonStyle.contentPadding
        setPadding(contentPadding.left, contentPadding.top, contentPadding.right, contentPadding.bottom)
        if (!loading) {
            var highlighted = false
            if (state == ButtonState.Highlight) {
                highlighted = true
            }
            // The icon size follows the shape, not the state, so both arrows share one square
            // size.
            var icon = 0
            var iconSize = 0
            // LargeCross uses the large icons at SizeUtils.dp2px(20f). Every other shape uses the small icons
            // at SizeUtils.dp2px(12f).
            if(buttonStyle.shape==ButtonShape.LargeCross){
                icon = R.mipmap.large_btn_right_arrow
                iconSize = SizeUtils.dp2px(20f)
            } else {
                icon = R.mipmap.small_btn_right_arrow
                iconSize = SizeUtils.dp2px(12f)
            }

            // When not highlighted, the ImageView gets no image but still takes an iconSize
            // square. This keeps the label in the same place in Normal, Disable and Highlight.
            val rightArrow = ImageView(context).apply OP@{
                if (highlighted) {
                    this@OP.setImageResource(icon)
                    this@OP.setColorFilter(buttonStyle.textColor)
                }
                layoutParams = LinearLayout.LayoutParams(iconSize,iconSize)
            }
            addView(rightArrow)


            val textView = TextView(context).apply {
                this.text = this@DecodeButtonContent.text
                setTextColor(buttonStyle.textColor)
                // TextView.textSize takes this value in sp.
                textSize = buttonStyle.textSize
                // A null typeface keeps the default family and applies only the style, BOLD or
                // NORMAL.
                setTypeface(null, buttonStyle.textStyle)
                gravity = Gravity.CENTER
                maxLines = 1
            }
            addView(textView)

            var icon2 = 0
            if(buttonStyle.shape==ButtonShape.LargeCross){
                icon2 = R.mipmap.large_btn_left_arrow
            } else {
                icon2 = R.mipmap.small_btn_left_arrow
            }

            val leftArrow = ImageView(context).apply OP@{
                if (highlighted) {
                    this@OP.setImageResource(icon2)
                    this@OP.setColorFilter(buttonStyle.textColor)
                }
                layoutParams = LinearLayout.LayoutParams(iconSize,iconSize)
            }
            addView(leftArrow)
        } else {
            // The indeterminate drawable that a default ProgressBar spins is tinted with the text
            // colour through SRC_ATOP.
            val circle = ProgressBar(context).apply {
                progressDrawable = ContextCompat.getDrawable(context, R.drawable.loading_green)
                indeterminateDrawable.setColorFilter(PorterDuffColorFilter(buttonStyle.textColor, PorterDuff.Mode.SRC_ATOP))
            }
            // The spinner is 24dp for LargeCross and 20dp for every other shape, converted to px.
            val size = SizeUtils.dp2px(if (buttonStyle.shape == ButtonShape.LargeCross){
                24f
            }else {
                20f
            })

            // Margins equal the size on each side, so the spinner takes three sizes of width. With
            // SizeUtils.dp2px(24f) at 24 px, that is 72 px.
            circle.layoutParams = LayoutParams(size, size).apply {
                marginStart = size
                marginEnd = size
            }
            addView(circle)
        }
    }

    /**
     * The painter draws first, over the full view size, so its shape sits under the children that
     * super then draws.
     */
    override fun dispatchDraw(canvas: Canvas) {
        painter?.draw(canvas, Size(width, height))
        super.dispatchDraw(canvas)
    }
}
