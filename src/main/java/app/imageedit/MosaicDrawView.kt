/*
 * Provides a drawing overlay on which the user paints freehand graffiti strokes or mosaic strokes
 * and rectangles over an image, and erases them by touch. Touches are inverse-rotated into
 * unrotated content coordinates, collected in currentPoints, then stored in paths normalized to
 * the crop rectangle so they stay aligned when the crop changes. onDraw applies the crop rotation
 * and renders mosaic paths as masks filled from a pixelated bitmap, then eraser selection
 * outlines, then graffiti, then the stroke in progress. Eraser hits are gathered in
 * selectedIndices during a gesture and removed together on release, with the listener told of
 * every start, end, commit and erase.
 */
package app.imageedit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import brushmodel.BrushDrawListener
import brushmodel.BrushMode
import brushmodel.BrushPath
import brushmodel.BrushShape
import crop.CropState
import io.trtc.tuikit.quanotra.api.ElneTiaDimens
import kotlin.math.hypot
import geometry.computeImageRect

class MosaicDrawView(context: Context, private val listener: BrushDrawListener) : View(context) {

    /**
     * Each size is truncated to a whole number by toInt before use as a float.
     */
    private val brushWidth = ElneTiaDimens.applyDimension(context, "context", 1, 5).toInt().toFloat()
    private val mosaicWidth = ElneTiaDimens.applyDimension(context, "context", 1, 20).toInt().toFloat()
    private val touchTolerance = ElneTiaDimens.applyDimension(context, "context", 1, 11).toInt().toFloat()
    private val selectionStrokeWidth = ElneTiaDimens.applyDimension(context, "context", 1, 3).toInt().toFloat()

    /**
     * Committed strokes in drawing order; indices here are the keys used by selectedIndices, so
     * reordering or removing entries mid-gesture would point selections at the wrong path.
     */
    val paths = mutableListOf<BrushPath>()
    /**
     * Points of the stroke in progress, in unrotated view pixels rather than normalized units; for
     * a mosaic rectangle only index 0 (anchor) and index 1 (latest corner) are kept.
     */
    private var currentPoints = arrayListOf<PointF>()
    private var mode = BrushMode.GRAFFITI
    private var mosaicShape: BrushShape = BrushShape.BRUSH
    private var color = Color.WHITE
    private var drawEnabled = false
    private var eraserEnabled = false
    /**
     * Indices of paths hit by the eraser during the current gesture; they are removed from paths
     * only on ACTION_UP or ACTION_CANCEL.
     */
    private val selectedIndices = mutableSetOf<Int>()
    private var cropState = CropState()
    /**
     * Pixelated copy of the source; when null, mosaic paths are skipped in onDraw.
     */
    var mosaicBitmap: Bitmap? = null

    private val brushPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = brushWidth
    }

    private val mosaicPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = mosaicWidth
    }

    private val eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Opaque fill used only as a mask for mosaic rectangles; only its coverage matters, since
        // the bitmap is composited over it with SRC_IN.
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // Translucent white shown inside a mosaic rectangle while it is being dragged.
        color = Color.argb(0x40, 0xFF, 0xFF, 0xFF)
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = ElneTiaDimens.applyDimension(context, "context", 1, 2).toInt().toFloat()
    }

    /**
     * Reused destination rectangle for drawing the mosaic bitmap over the crop area.
     */
    private val tempRect = RectF()

    internal fun setColor(c: Int) { color = c }

    internal fun setMode(mode: BrushMode) { this.mode = mode }

    internal fun setMosaicShape(shape: BrushShape) { mosaicShape = shape }

    // Builds a pixelated copy of the source by scaling it down and back up without filtering.
    internal fun setMosaicSourceBitmap(bitmap: Bitmap) {
        // Example: a 1000x600 source shrinks to 25x15, so each mosaic block covers about 40
        // pixels; a 200x100 source would give 5x2, raised to the 8x8 floor.
        val w = bitmap.width
        val h = bitmap.height
        val smallW = (w / 40).coerceAtLeast(8)
        val smallH = (h / 40).coerceAtLeast(8)
        try {
            val small = Bitmap.createScaledBitmap(bitmap, smallW, smallH, false)
            val mosaic = Bitmap.createScaledBitmap(small, w, h, false)
            // The mosaic is fully built before the old one is recycled, so a failed scale leaves
            // the previous bitmap in use.
            small.recycle()
            mosaicBitmap?.recycle()
            mosaicBitmap = mosaic
        } catch (e: IllegalArgumentException) {
            // Keep the previous mosaic source.
        } catch (e: OutOfMemoryError) {
            // Keep the previous mosaic source.
        }
    }

    internal fun setCropState(state: CropState) {
        cropState = state
        invalidate()
    }

    internal fun setDrawEnabled(enabled: Boolean) {
        // Turning drawing off discards the stroke in progress and any eraser selection without
        // notifying the listener.
        drawEnabled = enabled
        if (!enabled) {
            currentPoints.clear()
            selectedIndices.clear()
            invalidate()
        }
    }

    internal fun setEraserEnabled(enabled: Boolean) {
        eraserEnabled = enabled
        if (!enabled) {
            selectedIndices.clear()
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, mosaic drawing stays off until setMosaicSourceBitmap is called again.
        mosaicBitmap?.recycle()
        mosaicBitmap = null
    }

    private fun getCropRect(): RectF {
        val vw = width.toFloat()
        val vh = height.toFloat()
        val crop = cropState
        val rect = computeImageRect(vw, vh, crop.rect, crop.rotation)
        // Falls back to the whole view when computeImageRect yields null, and returns a copy so
        // callers can hold it.
        return rect?.let { RectF(it) } ?: RectF(0f, 0f, vw, vh)
    }

    // Maps a touch point from the rotated view back into unrotated content coordinates.
    private fun inverseRotate(x: Float, y: Float): PointF {
        val rotDeg = cropState.rotation % 360
        // Folds negative rotations into 0..359, e.g. -90 becomes 270; angles other than multiples
        // of 90 pass through unrotated.
        val n = (rotDeg + 360) % 360
        if (n == 0) return PointF(x, y)
        val cx = width / 2f
        val cy = height / 2f
        val dx = x - cx
        val dy = y - cy
        return when (n) {
            // Undoes the 90 degree canvas rotation in onDraw; in a 100x200 view (centre 50,100), a
            // touch at (60,100) maps to (50,90).
            90 -> PointF(cx + dy, cy - dx)
            180 -> PointF(cx - dx, cy - dy)
            270 -> PointF(cx - dy, cy + dx)
            else -> PointF(x, y)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!drawEnabled) return false

        // A second finger abandons the stroke in progress, hands touch handling back to the parent
        // and reports the stroke as ended without committing it.
        if (event.pointerCount >= 2) {
            if (currentPoints.isNotEmpty()) {
                currentPoints.clear()
                invalidate()
                listener.onDrawEnded()
            }
            parent?.requestDisallowInterceptTouchEvent(false)
            return false
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val point = inverseRotate(event.x, event.y)
                if (eraserEnabled) {
                    listener.onDrawStarted()
                    eraseAt(point)
                } else {
                    currentPoints = arrayListOf(point)
                    listener.onDrawStarted()
                }
                // Keeps the parent from taking over the gesture while drawing or erasing.
                parent?.requestDisallowInterceptTouchEvent(true)
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val point = inverseRotate(event.x, event.y)
                if (eraserEnabled) {
                    eraseAt(point)
                } else {
                    if (mode == BrushMode.MOSAIC && mosaicShape == BrushShape.RECTANGLE) {
                        // Rectangle mode keeps the anchor at index 0 and overwrites index 1 with
                        // the latest point, so the list never grows past two.
                        if (currentPoints.isEmpty()) currentPoints.add(point)
                        if (currentPoints.size < 2) {
                            currentPoints.add(point)
                        } else {
                            currentPoints[1] = point
                        }
                    } else {
                        currentPoints.add(point)
                    }
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (eraserEnabled) {
                    if (selectedIndices.isEmpty()) {
                        listener.onDrawEnded()
                        return true
                    }
                    val erasedPaths = mutableListOf<BrushPath>()
                    // Removing from the highest index down keeps the remaining lower indices valid
                    // as the list shrinks.
                    val indices = selectedIndices.sortedDescending()
                    val pathsSize = paths.size
                    for (i in indices) {
                        // Skips indices that no longer exist in case paths was changed from
                        // outside during the gesture.
                        if (i < pathsSize) {
                            erasedPaths.add(paths[i])
                            paths.removeAt(i)
                        }
                    }
                    selectedIndices.clear()
                    invalidate()
                    // onDrawEnded is always sent before onPathsErased, and onPathsErased only when
                    // something was actually removed.
                    listener.onDrawEnded()
                    if (erasedPaths.isNotEmpty()) {
                        listener.onPathsErased(erasedPaths.toList())
                    }
                    return true
                }
                if (currentPoints.isNotEmpty()) {
                    // A rectangle with no movement after the down event has only its anchor point,
                    // so it is dropped instead of committed.
                    if (mode == BrushMode.MOSAIC && mosaicShape == BrushShape.RECTANGLE && currentPoints.size < 2) {
                        currentPoints.clear()
                        listener.onDrawEnded()
                        return true
                    }
                    val cropRect = getCropRect()
                    // Normalizes to the crop rectangle, e.g. crop left 100, top 50, size 800x400
                    // maps (500,250) to (0.5,0.5); a zero-sized crop collapses every point to the
                    // origin.
                    val normalizedPoints = currentPoints.map { p ->
                        val rw = cropRect.width()
                        val rh = cropRect.height()
                        if (rw <= 0f || rh <= 0f) PointF(0f, 0f)
                        else PointF((p.x - cropRect.left) / rw, (p.y - cropRect.top) / rh)
                    }
                    val strokeWidth = when (mode) {
                        BrushMode.GRAFFITI -> brushWidth
                        BrushMode.MOSAIC -> mosaicWidth
                    }
                    // Stroke width is stored as a fraction of crop width only, so an 800 px wide
                    // crop turns a 20 px mosaic stroke into 0.025 and rendering multiplies it back
                    // by the current width.
                    val normalizedWidth = if (cropRect.width() > 0) strokeWidth / cropRect.width() else 0f
                    val newPath = BrushPath(
                        points = normalizedPoints,
                        color = color,
                        strokeWidth = normalizedWidth,
                        mode = mode,
                        shape = if (mode == BrushMode.MOSAIC) mosaicShape else BrushShape.BRUSH
                    )
                    paths.add(newPath)
                    currentPoints.clear()
                    listener.onDrawEnded()
                    // onDrawEnded precedes onPathCommitted, and the path is already in paths when
                    // the listener sees it.
                    listener.onPathCommitted(newPath)
                    invalidate()
                    return true
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * viewPoint is already inverse-rotated, so it is compared against paths mapped by toViewPoint
     * without any rotation.
     */
    private fun eraseAt(viewPoint: PointF) {
        val cr = getCropRect()
        val tolerance = touchTolerance

        for (i in paths.indices) {
            val brushPath = paths[i]
            // Only paths of the current brush mode can be erased, and a path already selected in
            // this gesture is not tested again, so haptic feedback fires once per path.
            if (brushPath.mode != mode) continue
            if (i in selectedIndices) continue
            val isHit = if (brushPath.shape == BrushShape.RECTANGLE) {
                val bounds = boundingRect(brushPath.points, cr)
                // Rectangles are hit anywhere inside their bounds grown by the tolerance on every
                // side; an empty bounds rectangle never hits.
                !bounds.isEmpty && viewPoint.x >= bounds.left - tolerance &&
                        viewPoint.x <= bounds.right + tolerance &&
                        viewPoint.y >= bounds.top - tolerance &&
                        viewPoint.y <= bounds.bottom + tolerance
            } else {
                val pixelStrokeWidth = brushPath.strokeWidth * cr.width()
                // The hit radius is half the rendered stroke plus the tolerance, e.g. a 0.025
                // stroke on an 800 px crop is 20 px wide, giving 10 px plus tolerance.
                val hitRadius = pixelStrokeWidth / 2f + tolerance
                val viewPts = ArrayList<PointF>(brushPath.points.size)
                for (np in brushPath.points) viewPts.add(toViewPoint(cr, np))
                val viewPts2 = viewPts
                var minDist = Float.MAX_VALUE
                if (viewPts2.isNotEmpty()) {
                    // A single-point stroke is measured by plain distance to that point.
                    if (viewPts2.size == 1) {
                        val d = hypot(viewPoint.x - viewPts2[0].x, viewPoint.y - viewPts2[0].y)
                        minDist = d
                    } else {
                        val lastIdx = viewPts2.size - 1
                        run {
                            var j = 0
                            while (j < lastIdx) {
                                val a = viewPts2[j]
                                val b = viewPts2[j + 1]
                                val dx = b.x - a.x
                                val dy = b.y - a.y
                                val lenSq = dx * dx + dy * dy
                                // Distance from the touch point to the segment a-b.
                                val distance =
                                    if (lenSq <= 0f) {
                                        // Zero-length segments from repeated points are measured
                                        // to their start point to avoid dividing by zero.
                                        hypot(viewPoint.x - a.x, viewPoint.y - a.y)
                                    } else {
                                        val t = ((viewPoint.x - a.x) * dx + (viewPoint.y - a.y) * dy) / lenSq
                                        // Clamping t to 0..1 measures to the nearest endpoint when
                                        // the projection falls outside the segment, e.g. t = 1.4
                                        // is measured to b.
                                        val tc = t.coerceIn(0f, 1f)
                                        val cx = a.x + tc * dx
                                        val cy = a.y + tc * dy
                                        hypot(viewPoint.x - cx, viewPoint.y - cy)
                                    }
                                if (distance < minDist) {
                                    minDist = distance
                                }
                                j++
                            }
                        }
                    }
                }
                minDist <= hitRadius
            }
            if (isHit) {
                selectedIndices.add(i)
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rotDeg = cropState.rotation % 360
        val n = (rotDeg + 360) % 360
        // Rotating the canvas about the view centre makes the stored unrotated coordinates land
        // where the user touched, matching inverseRotate.
        if (n != 0) {
            canvas.save()
            canvas.rotate(n.toFloat(), width / 2f, height / 2f)
        }
        val mosaicPaths = mutableListOf<BrushPath>()
        for (p in paths) {
            if (p.mode == BrushMode.MOSAIC) {
                mosaicPaths.add(p)
            }
        }
        if (mosaicPaths.isNotEmpty() && mosaicBitmap != null) {
            val cr = getCropRect()
            tempRect.set(cr)
            // Mosaic shapes are drawn as an opaque mask in an offscreen layer; the bitmap drawn
            // with SRC_IN then keeps only the pixels under that mask, and restoring the layer
            // composites the result.
            val saved = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            for (path in mosaicPaths) {
                drawPathItem(canvas, path, cr)
            }
            val xferPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            }
            canvas.drawBitmap(mosaicBitmap!!, null, tempRect, xferPaint)
            canvas.restoreToCount(saved)
        }
        // Selected mosaic paths get a white outline, while selected graffiti is instead dimmed in
        // drawGraffiti.
        if (selectedIndices.isNotEmpty()) {
            val cr = getCropRect()
            for (i in paths.indices) {
                val p = paths[i]
                if (p.mode != BrushMode.MOSAIC) continue
                if (i !in selectedIndices) continue
                val selW = selectionStrokeWidth
                val ep = eraserPaint
                if (p.shape == BrushShape.RECTANGLE) {
                    val bounds = boundingRect(p.points, cr)
                    ep.xfermode = null
                    ep.color = Color.WHITE
                    ep.strokeWidth = selW
                    canvas.drawRect(bounds, ep)
                } else {
                    val pixelW = p.strokeWidth * cr.width()
                    val vp = toPath(p.points, cr)
                    // A separate layer lets CLEAR remove only the inner part of the wide white
                    // stroke, leaving a ring of width selW on each side without erasing the mosaic
                    // already drawn.
                    val saved2 = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
                    ep.xfermode = null
                    ep.color = Color.WHITE
                    ep.strokeWidth = pixelW + selW * 2
                    canvas.drawPath(vp, ep)
                    ep.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    ep.strokeWidth = pixelW
                    canvas.drawPath(vp, ep)
                    ep.xfermode = null
                    canvas.restoreToCount(saved2)
                }
            }
        }
        // Graffiti is drawn after the mosaic so it always sits on top.
        if (paths.isNotEmpty()) drawGraffiti(canvas, getCropRect())
        if (currentPoints.isNotEmpty()) {
            // The rectangle preview uses the raw anchor and latest points, ordered with min and
            // max so dragging in any direction yields a valid rectangle.
            if (mode == BrushMode.MOSAIC && mosaicShape == BrushShape.RECTANGLE) {
                if (currentPoints.size >= 2) {
                    val rect = RectF(
                        currentPoints[0].x.coerceAtMost(currentPoints[1].x),
                        currentPoints[0].y.coerceAtMost(currentPoints[1].y),
                        currentPoints[0].x.coerceAtLeast(currentPoints[1].x),
                        currentPoints[0].y.coerceAtLeast(currentPoints[1].y)
                    )
                    canvas.drawRect(rect, dimPaint)
                    canvas.drawRect(rect, borderPaint)
                }
            } else {
                val tempPath = Path()
                val cp2 = currentPoints
                tempPath.moveTo(cp2[0].x, cp2[0].y)
                val cpSize = cp2.size
                run {
                    var ci = 1
                    while (ci < cpSize) {
                        tempPath.lineTo(cp2[ci].x, cp2[ci].y)
                        ci++
                    }
                }
                if (mode == BrushMode.GRAFFITI) {
                    // Setting the color also resets the alpha, so a dimmed alpha left by
                    // drawGraffiti does not carry into the live stroke.
                    brushPaint.color = color
                    brushPaint.strokeWidth = brushWidth
                    canvas.drawPath(tempPath, brushPaint)
                } else if (mode == BrushMode.MOSAIC && mosaicBitmap != null) {
                    val cr = getCropRect()
                    tempRect.set(cr)
                    val bmp = mosaicBitmap
                    // The live mosaic stroke is masked and filled the same way as committed mosaic
                    // paths, but with the fixed mosaicWidth in pixels.
                    val saved = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
                    val mw = mosaicWidth
                    mosaicPaint.strokeWidth = mw
                    mosaicPaint.xfermode = null
                    canvas.drawPath(tempPath, mosaicPaint)
                    val xferPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    }
                    canvas.drawBitmap(bmp!!, null, tempRect, xferPaint)
                    canvas.restoreToCount(saved)
                }
            }
        }
        if (n != 0) canvas.restore()
    }

    internal fun drawGraffiti(canvas: Canvas, cr: RectF) {
        if (paths.isEmpty()) return
        // i tracks the index in paths, including skipped mosaic entries, so it matches the indices
        // kept in selectedIndices.
        var i = 0
        for (p in paths) {
            if (p.mode != BrushMode.GRAFFITI) {
                i++
                continue
            }
            val gp = brushPaint
            gp.color = p.color
            // Alpha is set after color because setting the color overwrites alpha; selected
            // strokes drop to about 30 percent opacity.
            gp.alpha = if (i in selectedIndices) 0x4C else 0xFF
            // Converts the normalized width back to pixels using the current crop width.
            gp.strokeWidth = p.strokeWidth * cr.width()
            val vp = toPath(p.points, cr)
            canvas.drawPath(vp, gp)
            i++
        }
    }

    internal fun drawPathItem(canvas: Canvas, path: BrushPath, cr: RectF) {
        // Rectangles and strokes are drawn opaquely here because they act only as a mask for the
        // SRC_IN bitmap draw in onDraw.
        if (path.shape == BrushShape.RECTANGLE) {
            val bounds = boundingRect(path.points, cr)
            canvas.drawRect(bounds, fillPaint)
        } else {
            mosaicPaint.strokeWidth = path.strokeWidth * cr.width()
            mosaicPaint.xfermode = null
            canvas.drawPath(toPath(path.points, cr), mosaicPaint)
        }
    }

    companion object {
        /**
         * Inverse of the normalization in onTouchEvent: (0.5,0.5) in a crop at left 100, top 50
         * and size 800x400 maps to (500,250).
         */
        private fun toViewPoint(cr: RectF, p: PointF): PointF {
            return PointF(
                cr.left + p.x * cr.width(),
                cr.top + p.y * cr.height()
            )
        }

        private fun toPath(points: List<PointF>, cr: RectF): Path {
            val vp = Path()
            if (points.isNotEmpty()) {
                val p0 = toViewPoint(cr, points[0])
                vp.moveTo(p0.x, p0.y)
                var i = 1
                while (i < points.size) {
                    val pi = toViewPoint(cr, points[i])
                    vp.lineTo(pi.x, pi.y)
                    i++
                }
            }
            return vp
        }

        private fun boundingRect(points: List<PointF>, cr: RectF): RectF {
            // Only the first two points define a rectangle; with fewer, an empty rectangle is
            // returned, which eraseAt treats as never hit.
            if (points.size < 2) return RectF()
            val p1 = toViewPoint(cr, points[0])
            val p2 = toViewPoint(cr, points[1])
            return RectF(
                p1.x.coerceAtMost(p2.x), p1.y.coerceAtMost(p2.y),
                p1.x.coerceAtLeast(p2.x), p1.y.coerceAtLeast(p2.y)
            )
        }
    }

}
