package crop

import android.graphics.Bitmap
import android.graphics.Rect
import app.imageedit.MosaicDrawView
import editor.CropPreviewView
import editor.ZoomPanLayout
import quanotra.layer.CropLayerView
import kotlin.math.min

/**
 * Holds the crop state and lays the editor out for it: the kept part of the image, turned by the
 * rotation, is fitted into the transform layout above bottomReservedHeight, and every layer gets
 * the state.
 */
class CropProcessor(
    private val sourceImage: Bitmap,
    private val transformLayout: ZoomPanLayout,
    val imageLayer: CropPreviewView,
    val overlayLayer: MosaicDrawView,
    val maskLayer: CropLayerView,
) {
    var cropState = CropState()
    var bottomReservedHeight = 0

    fun refresh() {
        val state = cropState
        imageLayer.cropState = state
        overlayLayer.setCropState(state)
        maskLayer.setCropState(state)
        val width = transformLayout.width.toFloat()
        val height = (transformLayout.height - bottomReservedHeight).toFloat()
        if (width <= 0f || height <= 0f) return
        val cropWidth = sourceImage.width * state.rect.width()
        val cropHeight = sourceImage.height * state.rect.height()
        if (cropWidth <= 0f || cropHeight <= 0f) return
        val sideways = ((state.rotation % 360 + 360) % 360) % 180 != 0
        val shownWidth = if (sideways) cropHeight else cropWidth
        val shownHeight = if (sideways) cropWidth else cropHeight
        val scale = min(width / shownWidth, height / shownHeight)
        val rectWidth = (shownWidth * scale).toInt()
        val rectHeight = (shownHeight * scale).toInt()
        val left = ((width - rectWidth) / 2f).toInt()
        val top = ((height - rectHeight) / 2f).toInt()
        transformLayout.resetToRect(Rect(left, top, left + rectWidth, top + rectHeight))
    }
}
