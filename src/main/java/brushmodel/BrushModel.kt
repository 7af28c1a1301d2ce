package brushmodel

import android.graphics.PointF

enum class BrushMode {
    GRAFFITI,
    MOSAIC,
}

/**
 * A mosaic stroke is drawn with a round brush or as the rectangle its first and last point span.
 */
enum class BrushShape {
    BRUSH,
    RECTANGLE,
}

/**
 * One committed stroke. Points and strokeWidth are relative to the crop rect (0..1), so the stroke
 * follows the image through crops and zooms.
 */
data class BrushPath(
    val points: List<PointF>,
    val color: Int,
    val strokeWidth: Float,
    val mode: BrushMode,
    val shape: BrushShape,
)

interface BrushDrawListener {
    fun onDrawStarted()
    fun onDrawEnded()
    fun onPathCommitted(token: BrushPath)
    fun onPathsErased(tokens: List<BrushPath>)
}

/**
 * Choices of the brush toolbar; the eraser arrives as Color.TRANSPARENT through onColorSelected.
 */
interface BrushToolListener {
    fun onColorSelected(color: Int)
    fun onEraserSelected()
    fun onEraserDeselected()
    fun onMosaicShapeSelected(shape: BrushShape)
}
