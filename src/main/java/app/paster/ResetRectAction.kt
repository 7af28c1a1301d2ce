/*
 * Sets the layout's scale back to 1, then applies the given rectangle as its content layout.
 */
package app.paster

import android.graphics.Rect

import editor.ZoomPanLayout

class ResetRectAction(private val view: ZoomPanLayout, private val rect: Rect) : () -> Unit {
    override fun invoke() {
        view.scale = 1f
        view.applyContentLayout(rect)

    }

}
