/*
 * Hosts floating layer views over an image that can be cropped and rotated, and keeps each layer
 * pinned to the same spot of that image when the crop changes. Each layer's placement is saved in
 * layerInfos relative to the crop rectangle that computeImageRect derives from cropState and the
 * view size, with the crop rotation undone around the view centre. relayoutLayers and
 * applyLayerInfo turn those saved values back into screen placements after a size or crop change,
 * and getAllPasters exports every layer normalised to the crop area. A layer must be saved only
 * after the view has a size, so saving and applying are posted or run from onSizeChanged. A tap
 * that does not move clears the selection.
 */
package quanotra.layer

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.paster.PasterInfo
import crop.CropState
import layermodel.FloatLayerListener
import layermodel.LayerContainer
import layermodel.LayerCropInfo
import layermodel.LayerPlacement
import layermodel.LayerState
import geometry.computeImageRect
import kotlin.math.cos
import kotlin.math.sin

class CropLayerView(
    context: Context,
    internal val listener: FloatLayerListener?
) : FrameLayout(context), LayerContainer {

    internal val layers = mutableListOf<FloatLayerView>()
    /**
     * Saved placement per layer, relative to the crop rectangle; an entry outlives removeLayer and
     * is dropped only on a REMOVE status.
     */
    private val layerInfos = mutableMapOf<FloatLayerView, LayerCropInfo>()
    internal var selectedLayer: FloatLayerView? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    /**
     * True only while relayoutLayers applies placements; the finally block resets it even if
     * setPlacement throws.
     */
    private var isUpdating = false
    /**
     * Last crop rectangle and normalised rotation that relayoutLayers applied, used to skip repeat
     * passes with identical geometry.
     */
    private var cropRect: RectF? = null
    private var cropRotation: Int? = null

    private var cropState: CropState = CropState()

    /**
     * A layer added twice is ignored. If it still has saved info from an earlier removeLayer call,
     * that placement is reapplied; otherwise the current placement is captured once the layer
     * itself has run its posted work.
     */
    fun addLayer(layer: FloatLayerView) {
        if (layers.contains(layer)) {
            return
        }
        layers.add(layer)
        addView(layer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val info = layerInfos[layer]
        if (info != null) {
            post { applyLayerInfo(layer, info) }
        } else {
            layer.post { saveLayerInfo(layer) }
        }
    }

    override fun setLayerStatus(layer: FloatLayerView, status: LayerState) {
        when (status) {
            LayerState.SELECTED -> {
                // Only one layer stays selected: the previous one drops back to INIT, unless it is
                // in some other state, and is redrawn.
                if (selectedLayer != null && selectedLayer != layer) {
                    selectedLayer?.let {
                        if (it.state == LayerState.SELECTED || it.state == LayerState.EDIT) {
                            it.state = LayerState.INIT
                        }
                        it.invalidate()
                    }
                }
                selectedLayer = layer
            }
            LayerState.EDIT -> listener?.onLayerEditRequested(layer)
            // Dropping the saved info means a later addLayer for the same view captures a fresh
            // placement instead of restoring this one.
            LayerState.REMOVE -> {
                removeLayer(layer)
                layerInfos.remove(layer)
                listener?.onLayerRemoved(layer)
            }
            else -> Unit
        }
    }

    /**
     * Maps each layer with a bitmap into the crop's own unit space, and returns an empty list
     * while the view has no usable crop rectangle.
     */
    internal fun getAllPasters(): List<PasterInfo> {
        val dest = computeCropRect() ?: return emptyList()
        if (dest.width() <= 0f || dest.height() <= 0f) {
            return emptyList()
        }

        val pasters = mutableListOf<PasterInfo>()
        val rotation = normalizeRotation(cropState.rotation)

        // This local shadows the cropRect field; it is the normalised crop rectangle from
        // cropState, not the last applied screen rectangle.
        val cropRect = cropState.rect
        // The floor of 0.0001 keeps a zero-size crop from dividing by zero below.
        val normWidth = (cropRect.right - cropRect.left).coerceAtLeast(0.0001f)
        val normHeight = (cropRect.bottom - cropRect.top).coerceAtLeast(0.0001f)
        val parentWidth = dest.width() * normWidth
        val parentHeight = dest.height() * normHeight
        val pivotX = width / 2f
        val pivotY = height / 2f

        layers.forEach { layer ->
            val bitmap = layer.contentBitmap ?: return@forEach
            val center = layer.center
            val centerX = center.x
            val centerY = center.y
            val absoluteScale = layer.scale
            val absoluteRotation = layer.contentRotation

            // Example: dest left 100 and width 400, crop left 0.25 and right 0.75, unrotated x 300
            // gives relX 0.5, then modelX (0.5 - 0.25) / 0.5 = 0.5, the crop's centre.
            val unrotated = rotatePoint(centerX, centerY, pivotX, pivotY, -rotation)
            val relX = (unrotated.x - dest.left) / dest.width()
            val relY = (unrotated.y - dest.top) / dest.height()
            val modelX = (relX - cropRect.left) / normWidth
            val modelY = (relY - cropRect.top) / normHeight
            // Width and height are the bitmap's scaled size as a fraction of the crop area in
            // pixels, which is 200 px wide in the example above.
            val modelWidth = bitmap.width.toFloat() * absoluteScale / parentWidth
            val modelHeight = bitmap.height.toFloat() * absoluteScale / parentHeight
            val modelRotation = absoluteRotation

            pasters.add(
                PasterInfo(
                    bitmap = bitmap,
                    centerXNorm = modelX,
                    centerYNorm = modelY,
                    widthNorm = modelWidth,
                    heightNorm = modelHeight,
                    rotation = modelRotation
                )
            )
        }
        return pasters
    }

    /**
     * Stores the layer's placement with the crop rotation removed, so that applyLayerInfo or
     * relayoutLayers can add the current rotation back later.
     */
    private fun saveLayerInfo(layer: FloatLayerView) {
        val dest = computeCropRect() ?: return
        if (dest.width() <= 0f || dest.height() <= 0f) {
            return
        }

        val center = layer.center
        val centerX = center.x
        val centerY = center.y
        val absoluteScale = layer.scale
        val absoluteRotation = layer.contentRotation

        val rotation = normalizeRotation(cropState.rotation)
        val pivotX = width / 2f
        val pivotY = height / 2f
        val unrotated = rotatePoint(centerX, centerY, pivotX, pivotY, -rotation)

        val info = LayerCropInfo(
            centerXNorm = (unrotated.x - dest.left) / dest.width(),
            centerYNorm = (unrotated.y - dest.top) / dest.height(),
            widthNorm = absoluteScale / dest.width(),
            rotation = absoluteRotation - rotation
        )
        layerInfos[layer] = info
    }

    /**
     * Sets the layer's state before setLayerStatus, which only clears the old selection and
     * records the new one.
     */
    internal fun selectLayer(layer: FloatLayerView) {
        layer.state = LayerState.SELECTED
        layer.invalidate()
        setLayerStatus(layer, LayerState.SELECTED)
    }

    /**
     * An equal state is ignored. The relayout is posted so that it runs after any layout already
     * queued.
     */
    internal fun setCropState(state: CropState) {
        if (cropState == state) return
        cropState = state
        post { relayoutLayers() }
    }

    internal fun setTouchEnabled(enabled: Boolean) {
        layers.forEach { it.canTouch = enabled }
    }

    fun removeLayer(layer: FloatLayerView) {
        layers.remove(layer)
        removeView(layer)
        layer.state = LayerState.INIT
        layer.invalidate()
        if (selectedLayer == layer) {
            selectedLayer = null
        }
    }

    // MARK: 布局和触摸分发 =======================================

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // 这里只负责触发子视图重绘
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.invalidate()
        }
    }

    /**
     * Layers added before the view had a size are captured here first, so relayoutLayers has info
     * for them.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            layers.forEach { layer ->
                if (!layerInfos.containsKey(layer)) {
                    saveLayerInfo(layer)
                }
            }
            relayoutLayers()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            // Returning true on DOWN only when a layer is selected is what makes the matching UP
            // reach this view.
            MotionEvent.ACTION_DOWN -> {
                // 如果有选中的 layer，消费事件
                if (selectedLayer != null) {
                    downX = event.x
                    downY = event.y
                    true
                } else {
                    false
                }
            }
            MotionEvent.ACTION_UP -> {
                if (selectedLayer != null) {
                    val deltaX = Math.abs(event.x - downX)
                    val deltaY = Math.abs(event.y - downY)
                    // Movement beyond touch slop on either axis counts as a drag and keeps the
                    // selection.
                    if (deltaX > touchSlop || deltaY > touchSlop) {
                        return true
                    }
                    // 如果没有移动，取消选择
                    selectedLayer?.let {
                        if (it.state == LayerState.SELECTED || it.state == LayerState.EDIT) {
                            it.state = LayerState.INIT
                        }
                        it.invalidate()
                    }
                    selectedLayer = null
                    true
                } else {
                    false
                }
            }
            else -> super.onTouchEvent(event)
        }
    }

    // MARK: Helper Functions ===================================

    private fun relayoutLayers() {
        // Rebuilds every layer with saved info from its normalised values. Layers without info are
        // left where they are.
        val dest = computeCropRect() ?: return
        if (dest.width() <= 0f || dest.height() <= 0f) {
            return
        }

        val rotation = normalizeRotation(cropState.rotation)
        // Skips the pass when neither the screen crop rectangle nor the rotation changed since the
        // last applied pass.
        if (cropRect == dest && cropRotation == rotation) {
            return
        }

        val pivotX = width / 2f
        val pivotY = height / 2f

        isUpdating = true
        try {
            layers.forEach { layer ->
                val info = layerInfos[layer] ?: return@forEach
                // 将相对裁剪区域的坐标转换回原图坐标系
                val relX = info.centerXNorm * dest.width()
                val relY = info.centerYNorm * dest.height()
                val rotatedPoint = rotatePoint(dest.left + relX, dest.top + relY, pivotX, pivotY, rotation)
                val absoluteScale = info.widthNorm * dest.width()
                val absoluteRotation = info.rotation + rotation

                layer.setPlacement(
                    LayerPlacement(
                        centerX = rotatedPoint.x,
                        centerY = rotatedPoint.y,
                        absoluteWidth = absoluteScale,
                        absoluteRotation = absoluteRotation
                    )
                )
            }
        } finally {
            isUpdating = false
        }
        // A copy is stored so later changes to dest cannot alter the value used for comparison.
        cropRect = RectF(dest)
        cropRotation = rotation
    }

    /**
     * Does the same conversion as one step of relayoutLayers for a single layer, without touching
     * the cached rectangle and rotation.
     */
    private fun applyLayerInfo(layer: FloatLayerView, info: LayerCropInfo) {
        val dest = computeCropRect() ?: return
        if (dest.width() <= 0f || dest.height() <= 0f) {
            return
        }
        val rotation = normalizeRotation(cropState.rotation)
        val pivotX = width / 2f
        val pivotY = height / 2f
        // 将相对裁剪区域的坐标转换回原图坐标系
        val relX = info.centerXNorm * dest.width()
        val relY = info.centerYNorm * dest.height()
        val rotatedPoint = rotatePoint(dest.left + relX, dest.top + relY, pivotX, pivotY, rotation)
        val absoluteScale = info.widthNorm * dest.width()
        val absoluteRotation = info.rotation + rotation

        layer.setPlacement(
            LayerPlacement(
                centerX = rotatedPoint.x,
                centerY = rotatedPoint.y,
                absoluteWidth = absoluteScale,
                absoluteRotation = absoluteRotation
            )
        )
    }

    /**
     * Returns null or an empty rectangle when there is no usable image area; every caller then
     * returns without changing anything.
     */
    private fun computeCropRect(): RectF? {
        return computeImageRect(width.toFloat(), height.toFloat(), cropState.rect, cropState.rotation)
    }

    // Maps any angle into [0, 360)
    private fun normalizeRotation(value: Int): Int {
        // Example: -90 gives -90 % 360 = -90, then 270; 450 gives 90.
        var rotation = value % 360
        if (rotation < 0) {
            rotation += 360
        }
        return rotation
    }

    /**
     * Rotates (x, y) by angle degrees around (cx, cy). In screen coordinates with y pointing down,
     * a positive angle turns clockwise: angle 90 takes (cx + 10, cy) to (cx, cy + 10). Zero
     * returns the point unchanged, without any trigonometry.
     */
    private fun rotatePoint(x: Float, y: Float, cx: Float, cy: Float, angle: Int): PointF {
        if (angle == 0) {
            return PointF(x, y)
        }

        val rad = Math.toRadians(angle.toDouble())
        val cosA = cos(rad)
        val sinA = sin(rad)
        val dx = x - cx
        val dy = y - cy
        val rotatedX = dx * cosA - dy * sinA + cx
        val rotatedY = dx * sinA + dy * cosA + cy
        return PointF(rotatedX.toFloat(), rotatedY.toFloat())
    }

}
