package app.ui.button

import android.graphics.Rect

/**
 * Plain holder of layout values; height alone is a Float.
 */
class ShapeStyle(
    val width: Int,
    val height: Float,
    val offsetX: Int,
    val offsetY: Int,
    val rotation: Int,
    val shape: ButtonShape,
    val contentPadding: Rect,
)
