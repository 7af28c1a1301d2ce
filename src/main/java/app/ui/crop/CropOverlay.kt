package app.ui.crop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * The crop box over the image: everything outside cropRect is dimmed, and dragging an edge or a
 * corner moves it within previewRect. Controls (the corner marks) hide a while after a drag.
 */
class CropOverlay(context: Context, private val cropView: CropView) : View(context) {
    val cropRect = Rect()
    var originPreviewRect = Rect()
        set(value) {
            field = value
            cropRect.set(value)
            invalidate()
        }
    var previewRect: Rect? = null
        set(value) {
            field = value
            invalidate()
        }
    val delayHandler = Handler(Looper.getMainLooper())
    private var controlsVisible = true
    val hideControlsTask = Runnable {
        controlsVisible = false
        invalidate()
    }
    val hideAfterDelayTask = Runnable { invalidate() }

    private val touchSlop = dp(24f)
    private val minSize = dp(48f).toInt()
    private var dragLeft = false
    private var dragTop = false
    private var dragRight = false
    private var dragBottom = false
    private val dimPaint = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = dp(1.5f)
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = dp(4f)
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    override fun onDraw(canvas: Canvas) {
        val r = cropRect
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, r.top.toFloat(), dimPaint)
        canvas.drawRect(0f, r.bottom.toFloat(), w, h, dimPaint)
        canvas.drawRect(0f, r.top.toFloat(), r.left.toFloat(), r.bottom.toFloat(), dimPaint)
        canvas.drawRect(r.right.toFloat(), r.top.toFloat(), w, r.bottom.toFloat(), dimPaint)
        canvas.drawRect(r, borderPaint)
        if (controlsVisible) {
            val len = dp(16f)
            for ((x, y) in listOf(r.left to r.top, r.right to r.top, r.left to r.bottom, r.right to r.bottom)) {
                val dx = if (x == r.left) len else -len
                val dy = if (y == r.top) len else -len
                canvas.drawLine(x.toFloat(), y.toFloat(), x + dx, y.toFloat(), cornerPaint)
                canvas.drawLine(x.toFloat(), y.toFloat(), x.toFloat(), y + dy, cornerPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val inX = x > cropRect.left - touchSlop && x < cropRect.right + touchSlop
                val inY = y > cropRect.top - touchSlop && y < cropRect.bottom + touchSlop
                dragLeft = inY && abs(x - cropRect.left) < touchSlop
                dragRight = inY && abs(x - cropRect.right) < touchSlop
                dragTop = inX && abs(y - cropRect.top) < touchSlop
                dragBottom = inX && abs(y - cropRect.bottom) < touchSlop
                if (!(dragLeft || dragRight || dragTop || dragBottom)) return false
                delayHandler.removeCallbacks(hideControlsTask)
                delayHandler.removeCallbacks(hideAfterDelayTask)
                controlsVisible = true
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // The box stays inside the image as shown and keeps a minimum size.
                val bounds = previewRect ?: originPreviewRect
                if (dragLeft) cropRect.left = x.toInt().coerceIn(bounds.left, cropRect.right - minSize)
                if (dragRight) cropRect.right = x.toInt().coerceIn(cropRect.left + minSize, bounds.right)
                if (dragTop) cropRect.top = y.toInt().coerceIn(bounds.top, cropRect.bottom - minSize)
                if (dragBottom) cropRect.bottom = y.toInt().coerceIn(cropRect.top + minSize, bounds.bottom)
                cropView.resetButton.isEnabled = cropView.isModified()
                invalidate()
                return true
            }
        }
        return dragLeft || dragRight || dragTop || dragBottom
    }
}
