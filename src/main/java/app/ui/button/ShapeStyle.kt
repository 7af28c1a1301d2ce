package app.ui.button

import android.graphics.Rect

/**
 * Plain holder of a button's look; textSize alone is a Float.
 */
class ShapeStyle(
    val textStyle: Int,
    val textSize: Float,
    val textColor: Int,
    val borderColor: Int,
    val backgroundColor: Int,
    val shape: ButtonShape,
    val contentPadding: Rect,
)
