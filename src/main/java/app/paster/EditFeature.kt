package app.paster

import android.graphics.Paint

/**
 * The editor's tools; at most one is active.
 */
enum class EditFeature {
    IDLE,
    TEXT,
    CROP,
    GRAFFITI,
    MOSAIC,
}

interface EditToolbarListener {
    fun onTextClicked()
    fun onCropClicked()
    fun onGraffitiClicked()
    fun onMosaicClicked()
    fun onConfirmClicked()
}

interface TopBarListener {
    fun onUndoClicked()
    fun onRedoClicked()
    fun onCancelClicked()
}

/**
 * Draws the edited image: bitmap filtering on, so scaled output stays smooth.
 */
class ImageProcessor {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
