package loader

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * A toast style that inflates a layout of the app's own.
 */
open class NativeLoader(
    private val layoutId: Int,
    private val gravity: Int,
    private val xOffset: Int,
    private val yOffset: Int,
    private val horizontalMargin: Float,
    private val verticalMargin: Float,
    private val duration: Int
) : ToastStyle {
    override fun createView(context: Context): View = LayoutInflater.from(context).inflate(layoutId, null)
    override fun getGravity(): Int = gravity
    override fun getXOffset(): Int = xOffset
    override fun getYOffset(): Int = yOffset
    override fun getHorizontalMargin(): Float = horizontalMargin
    override fun getVerticalMargin(): Float = verticalMargin
    override fun getDuration(): Int = duration
}
