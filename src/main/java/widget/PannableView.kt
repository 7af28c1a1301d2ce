package widget

import android.graphics.Rect
import android.graphics.RectF

/**
 * A view whose content GestureModeListener (mode 2) pans: contentBounds is moved, then
 * applyContentBounds lays the content out there. While touchEnabledFlag is set, scrolls are
 * consumed without moving it.
 */
interface PannableView {
    var touchEnabledFlag: Boolean
    val contentRect: Rect?
    val contentBounds: RectF
    fun applyContentBounds()
}
