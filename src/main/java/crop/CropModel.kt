package crop

import android.graphics.RectF

/**
 * The part of the source image kept (rect, relative 0..1) and its clockwise rotation in degrees.
 */
data class CropState(
    val rect: RectF = RectF(0f, 0f, 1f, 1f),
    val rotation: Int = 0,
)

/**
 * One finished crop session: the state before and after it.
 */
data class CropChange(val before: CropState, val after: CropState)

fun interface CropControlListener {
    /**
     * change is null when the session was cancelled or changed nothing.
     */
    fun onCropSessionFinished(change: CropChange?)
}
