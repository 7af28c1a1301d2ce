package quanotra.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import layermodel.LayerPlacement
import layermodel.LayerState
import layermodel.LayerTransform
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * A movable bitmap (a text layer) over the image. A tap selects it, a tap on the selected layer
 * asks for editing, the delete mark removes it; one finger moves it, two fingers scale and turn it.
 * The container hears state changes and each finished move.
 */
class FloatLayerView(context: Context, private val container: CropLayerView) : View(context) {
    var state = LayerState.INIT
    var showDelete = false
    var attachedTag: Any? = null
    var imageBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }
    val contentBitmap: Bitmap?
        get() = imageBitmap
    var pendingInitialCenter: PointF? = null
    val center = PointF()
    var scale = 1f
    var contentRotation = 0f
    var canTouch = true
    private var placed = false

    var transform: LayerTransform
        get() = LayerTransform(center.x, center.y, scale, contentRotation)
        set(value) {
            center.set(value.centerX, value.centerY)
            scale = value.scale
            contentRotation = value.rotation
            placed = true
            invalidate()
        }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = dp(1.5f)
    }
    private val deletePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private var before: LayerTransform? = null
    private var moved = false
    private var wasSelected = false
    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f
    private var lastAngle = 0f

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    fun setPlacement(placement: LayerPlacement) {
        transform = LayerTransform(placement.centerX, placement.centerY, placement.absoluteWidth, placement.absoluteRotation)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!placed && w > 0 && h > 0) {
            center.set(pendingInitialCenter ?: PointF(w / 2f, h / 2f))
            placed = true
        }
    }

    /**
     * The bitmap's box in its own (unscaled, unrotated) frame centred on 0,0.
     */
    private fun localBounds(): RectF? {
        val bitmap = imageBitmap ?: return null
        return RectF(-bitmap.width / 2f, -bitmap.height / 2f, bitmap.width / 2f, bitmap.height / 2f)
    }

    private fun toLocal(x: Float, y: Float): PointF {
        val inverse = Matrix().apply {
            postTranslate(-center.x, -center.y)
            postRotate(-contentRotation)
            postScale(1f / scale, 1f / scale)
        }
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return PointF(point[0], point[1])
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = imageBitmap ?: return
        val bounds = localBounds() ?: return
        canvas.save()
        canvas.translate(center.x, center.y)
        canvas.rotate(contentRotation)
        canvas.scale(scale, scale)
        canvas.drawBitmap(bitmap, null, bounds, null)
        if (state == LayerState.SELECTED || state == LayerState.EDIT) {
            canvas.drawRect(bounds, borderPaint)
            if (showDelete) canvas.drawCircle(bounds.left, bounds.top, dp(10f) / scale, deletePaint)
        }
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canTouch) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val bounds = localBounds() ?: return false
                val local = toLocal(event.x, event.y)
                val selected = state == LayerState.SELECTED || state == LayerState.EDIT
                if (selected && showDelete && hypot(local.x - bounds.left, local.y - bounds.top) * scale < dp(20f)) {
                    container.setLayerStatus(this, LayerState.REMOVE)
                    return true
                }
                if (!bounds.contains(local.x, local.y)) return false
                wasSelected = selected
                before = transform
                moved = false
                lastX = event.x
                lastY = event.y
                state = LayerState.SELECTED
                container.setLayerStatus(this, LayerState.SELECTED)
                invalidate()
                return true
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                lastSpan = span(event)
                lastAngle = angle(event)
            }
            MotionEvent.ACTION_POINTER_UP -> if (event.pointerCount == 2) {
                val remaining = 1 - event.actionIndex
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount >= 2) {
                    val span = span(event)
                    val angle = angle(event)
                    if (lastSpan > 0f) scale = (scale * span / lastSpan).coerceIn(0.2f, 10f)
                    contentRotation += angle - lastAngle
                    lastSpan = span
                    lastAngle = angle
                    moved = true
                } else {
                    val dx = event.x - lastX
                    val dy = event.y - lastY
                    if (moved || hypot(dx, dy) > dp(4f)) {
                        center.offset(dx, dy)
                        lastX = event.x
                        lastY = event.y
                        moved = true
                    }
                }
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                val start = before
                if (moved && start != null) {
                    container.listener?.onLayerTransformCommitted(this, start, transform)
                } else if (wasSelected) {
                    state = LayerState.EDIT
                    container.setLayerStatus(this, LayerState.EDIT)
                }
                before = null
            }
        }
        return true
    }

    private fun span(event: MotionEvent) = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun angle(event: MotionEvent) =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()
}
