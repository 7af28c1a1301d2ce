/*
 * Paints a plus-shaped outline, the view rectangle with an arm-sized square cut from each corner.
 * The shape is filled with fillColor and then outlined in the colour held in strokeWidthDp, and a
 * null in either makes draw throw.
 */
package app.ui.button

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.Size

import com.blankj.utilcode.util.SizeUtils

class CrossShape(
    val armPx: Double,
    strokeWidthDp: Int?,
    fillColor: Int?,
) : OverlayPainter(strokeWidthDp, fillColor) {
    override fun draw(canvas: Canvas, size: Size) {
        val rect = RectF(0f, 0f, size.width.toFloat(), size.height.toFloat())
        val stroke = 4f
        // Half of the 4px stroke lies outside the path, so a 2px inset keeps the outline inside
        // the canvas.
        val insetLeft = stroke / 2f
        val insetRight = stroke / 2f
        val insetBottom = stroke / 2f
        val insetTop = stroke / 2f
        val arm = SizeUtils.dp2px(armPx.toFloat()).toFloat()

        val left = insetLeft
        val top = insetTop
        val right = rect.right - insetRight
        val bottom = rect.bottom - insetBottom

        // 四角各切掉一个 arm 大小的方块
        val path = Path().apply {
            // Notches are measured from 0 on the left and top but from the inset edge on the right
            // and bottom. Example: a 100x60 size with dp2px giving a 10px arm yields (2,10),
            // (10,10), (10,2), (88,2), (88,10), (98,10), (98,48), (88,48), (88,58), (10,58),
            // (10,48), (2,48).
            moveTo(left, arm)
            lineTo(arm, arm)
            lineTo(arm, top)
            lineTo(right - arm, top)
            lineTo(right - arm, arm)
            lineTo(right, arm)
            lineTo(right, bottom - arm)
            lineTo(right - arm, bottom - arm)
            lineTo(right - arm, bottom)
            lineTo(arm, bottom)
            lineTo(arm, bottom - arm)
            lineTo(left, bottom - arm)
            close()
        }

        val p = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeJoin = Paint.Join.MITER
            strokeWidth = stroke
        }
        p.color = fillColor!!
        p.style = Paint.Style.FILL
        canvas.drawPath(path, p)
        p.color = strokeWidthDp!!
        p.style = Paint.Style.STROKE
        canvas.drawPath(path, p)
    }
}
