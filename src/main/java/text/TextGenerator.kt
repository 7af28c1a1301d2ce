package text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.TypedValue

/**
 * Renders a text layer into a bitmap: each line centred, on a rounded background in background
 * mode.
 */
class TextGenerator(private val context: Context) {
    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)

    fun generate(info: TextLayerInfo): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = dp(22f)
            typeface = Typeface.DEFAULT_BOLD
            color = info.textColor
            textAlign = Paint.Align.CENTER
        }
        val lines = info.lines.ifEmpty { listOf("") }
        val padding = dp(8f)
        val lineHeight = paint.fontMetrics.let { it.descent - it.ascent }
        val width = (lines.maxOf { paint.measureText(it) } + padding * 2).toInt().coerceAtLeast(1)
        val height = (lineHeight * lines.size + padding * 2).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        info.backgroundColor?.let { background ->
            val radius = dp(6f)
            canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = background })
        }
        lines.forEachIndexed { i, line ->
            canvas.drawText(line, width / 2f, padding + lineHeight * i - paint.fontMetrics.ascent, paint)
        }
        return bitmap
    }
}
