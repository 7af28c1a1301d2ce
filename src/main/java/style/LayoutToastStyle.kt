package style

import androidx.annotation.LayoutRes

/**
 * A toast drawn from a layout whose @android:id/message view takes the text, yOffset pixels below
 * the top.
 */
class LayoutToastStyle(@LayoutRes val layoutId: Int, val yOffset: Int)
