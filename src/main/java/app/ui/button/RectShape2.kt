/*
 * Paints a button background in one of two outlines chosen by style: 0 gives a rectangle with its
 * top-left corner cut diagonally, and any other value gives a plain inset rectangle. Each path is
 * filled with fillColor and then stroked in the colour held in strokeWidthDp, so the outline lies
 * over the edge of the fill, and a null in either value makes draw throw.
 */
package app.ui.button

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.Size

import com.blankj.utilcode.util.SizeUtils

class RectShape2(
    strokeWidthDp: Int?,
    fillColor: Int?,
    val style: Int,
) : OverlayPainter(strokeWidthDp, fillColor) {
    override fun draw(canvas: Canvas, size: Size) {
        val rect = RectF(0f, 0f, size.width.toFloat(), size.height.toFloat())
        val stroke = 4f
        val insetLeft = stroke / 2f
        val insetRight = stroke / 2f
        val insetBottom = stroke / 2f
        val insetTop = stroke / 2f

        when (style) {
            0 -> {
                val p = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    strokeJoin = Paint.Join.MITER
                    strokeWidth = 2f
                }
                val right = rect.right - insetRight
                val bottom = rect.bottom - insetBottom
                // The diagonal cut reaches 12dp from the corner, converted to pixels for the
                // screen density.
                val cut = SizeUtils.dp2px(12f).toFloat()
                // 左上角切角的矩形
                val path = Path().apply {
                    // The left and top edges sit at 4px, the stroke value, while the right and
                    // bottom edges are inset only 2px for this 2px-wide stroke. Example: a 100x40
                    // size with a 24px cut gives (4,24), (24,4), (98,4), (98,38), (4,38).
                    moveTo(stroke, cut)
                    lineTo(cut, stroke)
                    lineTo(right, stroke)
                    lineTo(right, bottom)
                    lineTo(stroke, bottom)
                    close()
                }
                p.color = fillColor!!
                p.style = Paint.Style.FILL
                canvas.drawPath(path, p)
                p.color = strokeWidthDp!!
                p.style = Paint.Style.STROKE
                canvas.drawPath(path, p)
            }
            else -> {
                val p = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    strokeJoin = Paint.Join.MITER
                    strokeWidth = stroke
                }
                // With a 4px stroke, a 2px inset on every side keeps the whole outline on the
                // canvas.
                val left = insetLeft
                val top = insetTop
                val right = rect.right - insetRight
                val bottom = rect.bottom - insetBottom
                val path = Path().apply {
                    moveTo(left, top)
                    lineTo(right, top)
                    lineTo(right, bottom)
                    lineTo(left, bottom)
                    close()
                }
                p.color = fillColor!!
                p.style = Paint.Style.FILL
                canvas.drawPath(path, p)
                p.color = strokeWidthDp!!
                p.style = Paint.Style.STROKE
                canvas.drawPath(path, p)
            }
        }
    }
}
