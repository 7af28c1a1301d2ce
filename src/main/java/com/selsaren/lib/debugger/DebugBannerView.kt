/*
 * Draws a diagonal corner ribbon with a rotated text label as an on-screen debug marker. onDraw
 * fills a band along the view's anti-diagonal in paint's colour, while the centred child TextView,
 * turned -45 degrees, lies along that band. onMeasure nudges the label once and, for END gravity,
 * turns the whole view 90 degrees and slides it to the display's right edge. bannerGravity must
 * therefore be set before the first measure pass to take effect.
 */
package com.selsaren.lib.debugger

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Display
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import dimens.DimensUtils

@SuppressLint("ViewConstructor")
class DebugBannerView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private val textView by lazy { TextView(context) }
    private val bannerHeight by lazy { DimensUtils.dp(this, 20).toFloat() }
    var bannerGravity = DebuggerPhase.START
    val bannerPath = Path()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    fun showText(text: String) {
        textView.text = text
    }

    fun showText(@ColorRes colorRes: Int, text: String) {
        textView.text = text
        textView.setTextColor(ContextCompat.getColor(context, colorRes))
        textView.setTypeface(textView.typeface, Typeface.BOLD)
    }

    init {
        textView.apply {
            setTextColor(Color.BLACK)
            setIncludeFontPadding(false)
            // Minus 45 degrees tilts the label up to the right, matching the slope of the band
            // drawn in onDraw.
            setRotation(-45F)
            setTextSize(10F)
            setSingleLine()
            setEllipsize(TextUtils.TruncateAt.END)
        }
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            setMargins(DimensUtils.dp(this@DebugBannerView, 5), 0, DimensUtils.dp(this@DebugBannerView, 5), 0)
        })
        setBackgroundColor(Color.TRANSPARENT)
        // A high elevation keeps the banner drawn above sibling views with lower elevation.
        ViewCompat.setElevation(this, 30F)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The band runs between the diagonal from top-right to bottom-left and a parallel edge
        // bannerHeight in from each corner; for a 100 by 100 view with a 20 px bannerHeight the
        // corners are (80,0), (100,0), (0,100) and (0,80).
        bannerPath.moveTo(width - bannerHeight, 0f)
        bannerPath.lineTo(width.toFloat(), 0f)
        bannerPath.lineTo(0f, height.toFloat())
        bannerPath.lineTo(0f, height - bannerHeight)
        bannerPath.close()
        canvas.drawPath(bannerPath, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // textView.x starts at 0 and is set non-zero just below, so this block runs only on the
        // first measure pass.
        if (textView.x == 0f) {
            // Shifts the label up and left by a quarter of the ribbon thickness, 5 px for a 20 px
            // ribbon, to centre it on the band.
            textView.x = -1 * bannerHeight / 4
            textView.y = -1 * bannerHeight / 4
            if (bannerGravity == DebuggerPhase.END) {
                // A 90 degree clockwise turn about the centre moves the band from the top-left
                // corner to the top-right.
                rotation = 90F
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display: Display = wm.defaultDisplay
                val size = Point()
                display.getSize(size)
                var width = size.x.toFloat()
                // Screen width minus the view's size places it against the right edge; a 1080 px
                // display and a 100 px view give a translationX of 980.
                translationX = width - measuredHeight
            }
        }
    }
}
