/*
 * Sets the layout's scale to the value captured at construction.
 */
package app.paster

import editor.ZoomPanLayout

class ScaleSetAction(private val view: ZoomPanLayout, private val scale: Float) : () -> Unit {
    override fun invoke() {
        view.scale = scale
    }
}
