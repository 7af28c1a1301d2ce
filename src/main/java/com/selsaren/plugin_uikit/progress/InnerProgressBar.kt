/*
 * Draws a percentage bar with a label. On each draw it sizes the filled part from progressNum as a
 * share of the width, writes an "N%" label with the ProgressSource's textPaint, then draws a
 * rounded track below the label and the filled part with the source's barPaint. Without a
 * ProgressSource nothing is drawn. Size properties are stored in px because their setters convert
 * dp, and the colour setters copy the new colour into the matching Paint.
 */
package com.selsaren.plugin_uikit.progress

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.selsaren.plugin_uikit.R
import observable.ObservableProperty
import observable.ProgressSource
import com.blankj.utilcode.util.SizeUtils

class InnerProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The setter converts the assigned dp value to px, so reading it back gives px. For example, 4
     * at density 2 reads 8.
     */
    var paddingStart: Float = 0f
        set(value) {
            field = SizeUtils.applyDimension(value, TypedValue.COMPLEX_UNIT_DIP)
        }

    var paddingEnd: Float = 0f
        set(value) {
            field = SizeUtils.applyDimension(value, TypedValue.COMPLEX_UNIT_DIP)
        }
    var paddingTop: Float = 0f
        set(value) {
            field = SizeUtils.applyDimension(value, TypedValue.COMPLEX_UNIT_DIP)
        }
    var paddingBottom: Float = 0f
        set(value) {
            field = SizeUtils.applyDimension(value, TypedValue.COMPLEX_UNIT_DIP)
        }

    /**
     * The setter converts the value for itself, then passes the raw dp value to each side's
     * setter, which converts it once. Passing field instead would convert twice.
     */
    var padding: Float = 0f
        set(value) {
            field = SizeUtils.applyDimension(value, TypedValue.COMPLEX_UNIT_DIP)
            paddingStart = value
            paddingEnd = value
            paddingTop = value
            paddingBottom = value
        }


    var backgroundRx: Float = 0f
        set(value) {
            field = SizeUtils.applyDimension(value, TypedValue.COMPLEX_UNIT_DIP)
        }

    var backgroundRy: Float = 0f
        set(value) {
            field = SizeUtils.applyDimension(value, TypedValue.COMPLEX_UNIT_DIP)
        }

    var progressRx: Float = 0f
        set(value) {
            field = SizeUtils.applyDimension(value, TypedValue.COMPLEX_UNIT_DIP)
        }

    var progressRy: Float = 0f
        set(value) {
            field = SizeUtils.applyDimension(value, TypedValue.COMPLEX_UNIT_DIP)
        }

    /**
     * onDraw reads textPaint and barPaint through this. While it is null, onDraw draws nothing.
     */
    var progress: ProgressSource?=null

    var progressBgPaint: Paint

    /**
     * Property initializers set the backing field without calling the setter, so the Paint below
     * is not touched here. The init block copies the colour in instead.
     */
    var progressBgColor: Int = ContextCompat.getColor(context, R.color.color_262A39)
        set(value){
            field = value
            progressBgPaint.color = value
        }

    var progressPaint: Paint

    var progressColor: Int = ContextCompat.getColor(context, R.color.color_86FC70)
        set(value){
            field = value
            progressPaint.color = value
        }

    var bgPaint: Paint

    var bgColor: Int = ContextCompat.getColor(context, R.color.color_262A39)
        set(value){
            field = value
            bgPaint.color  = value
        }


    init {
        progressBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressBgColor
            style = Paint.Style.FILL
        }
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressColor
            style = Paint.Style.FILL
        }
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor
            style = Paint.Style.FILL
        }
    }



    /**
     * These rects are reset with set() on each draw rather than allocated inside onDraw.
     */
    var progressRectF: RectF = RectF()
    var progressBackgroundRectF: RectF= RectF()
    var backgroundRectF: RectF= RectF()

    /**
     * onDraw's width math expects a percentage from 0 to 100.
     */
    var progressNum: Int by ObservableProperty(this)



    override fun onDraw(canvas: Canvas) {
        // The rect reaches 8 px below the view. Only its top, left and right are used below.
        backgroundRectF.set(0f,0f,width.toFloat(), height+8f)
        // The right edge is progressNum percent of the width minus paddingEnd. For example, 50 on
        // a 300 px view with paddingEnd 10 gives 140.
        progressRectF.set(paddingStart, paddingTop,
            progressNum*width*0.01f-paddingEnd, height- paddingBottom)

        progress?.apply {
            val progressNumText = "${progressNum}%  "
            val textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
            // text baseline measured from the top of the background
            val baseline = (textHeight / 2f - textPaint.fontMetrics.bottom) * 2f + backgroundRectF.top
            var textWidth = textPaint.measureText(progressNumText)
            // A label wider than the filled part is pinned at x = 16 px. Otherwise its right end
            // meets the bar's edge, so a right edge of 140 and a text width of 40 draw at 100.
            if(textWidth > progressRectF.right){
                canvas.drawText(progressNumText, 16f, baseline, textPaint)

            }else{
                canvas.drawText(progressNumText, progressRectF.right - textWidth, baseline, textPaint)
            }

            // The track spans the full width, from 8dp below the label's baseline down to the
            // bottom of the view.
            progressBackgroundRectF.set(backgroundRectF.left,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics) + baseline,
                backgroundRectF.right,
                height.toFloat()
            )
            canvas.drawRoundRect(progressBackgroundRectF, backgroundRx, backgroundRy, progressBgPaint)
            // Since the bar's right edge grows with progress, small values take the arc branch.
            // The start angle is -270 + (100 - 10p) and the sweep is 20p - 20, so p = 5 starts at
            // -220 and sweeps 80, while p = 1 sweeps 0.
            if (height.toFloat()-textPaint.fontMetrics.bottom - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics) > progressRectF.right) {
                val pathRectF = RectF(progressBackgroundRectF.left, progressBackgroundRectF.top, progressRectF.right, progressRectF.bottom)
                canvas.drawArc(pathRectF, -270f + (100 - (progressNum * 10f)), 180f-(200-progressNum*20f), false, barPaint)
            } else {
                // Both branches span from the track's top down to the bar's bottom and out to its
                // right edge.
                val pathRectF = RectF(progressBackgroundRectF.left, progressBackgroundRectF.top, progressRectF.right, progressRectF.bottom)
                canvas.drawRoundRect(pathRectF, progressRx, progressRy, barPaint)
            }
        }


    }

}
