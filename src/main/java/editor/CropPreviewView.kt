/*
 * Draws the source bitmap stretched into the rectangle that computeImageRect derives from the view
 * size and the crop state's rect and rotation, then turns the canvas by that rotation about the
 * view centre. Setting either the bitmap or cropState triggers a redraw. Nothing is drawn until a
 * bitmap is set, or when no rectangle comes back.
 */
package editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import crop.CropState
import geometry.computeImageRect

/**
 * Preview View for cropped image
 */
class CropPreviewView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val matrix = Matrix()

    private var bitmap: Bitmap? = null

    internal fun setSourceImage(bitmap: Bitmap) {
        this.bitmap = bitmap
        invalidate()
    }

    internal var cropState: CropState = CropState()
        set(state) {
            field = state
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = bitmap ?: return

        val viewW = width.toFloat()
        val viewH = height.toFloat()
        val area = cropState.rect

        val cropRect = computeImageRect(viewW, viewH, area, cropState.rotation) ?: return

        // The X and Y scales are separate, so the bitmap fills cropRect exactly even when the
        // aspect ratios differ: a 200 px wide bitmap in a 400 px wide rect gets scale 2.
        val scale = cropRect.width() / bitmap.width
        val scaleY = cropRect.height() / bitmap.height

        val finalMatrix = matrix
        finalMatrix.reset()
        finalMatrix.setScale(scale, scaleY)
        finalMatrix.postTranslate(cropRect.left, cropRect.top)

        // Apply rotation if needed
        canvas.save()
        // Folds any rotation into 0..359, so -90 becomes 270 and 450 becomes 90.
        val normalizedRotation = ((cropState.rotation % 360) + 360) % 360
        if (normalizedRotation != 0) {
            canvas.rotate(normalizedRotation.toFloat(), viewW / 2f, viewH / 2f)
        }

        canvas.drawBitmap(bitmap, finalMatrix, paint)
        canvas.restore()
    }
}
