package geometry

import android.graphics.RectF

/**
 * Where the whole source image lies in a view of viewWidth x viewHeight that shows only its crop
 * rect, centred and turned by rotation about the view centre; the returned rect is the unrotated
 * one. Null for an empty view or crop.
 */
fun computeImageRect(viewWidth: Float, viewHeight: Float, crop: RectF, rotation: Int): RectF? {
    if (viewWidth <= 0f || viewHeight <= 0f || crop.width() <= 0f || crop.height() <= 0f) return null
    val sideways = ((rotation % 360 + 360) % 360) % 180 != 0
    val cropWidth = if (sideways) viewHeight else viewWidth
    val cropHeight = if (sideways) viewWidth else viewHeight
    val imageWidth = cropWidth / crop.width()
    val imageHeight = cropHeight / crop.height()
    val left = (viewWidth - cropWidth) / 2f - crop.left * imageWidth
    val top = (viewHeight - cropHeight) / 2f - crop.top * imageHeight
    return RectF(left, top, left + imageWidth, top + imageHeight)
}
