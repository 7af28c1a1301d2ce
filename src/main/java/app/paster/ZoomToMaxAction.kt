/*
 * Sets the layout's scale to a fixed 3 when invoked.
 */
package app.paster

import editor.ZoomPanLayout

class ZoomToMaxAction(private val view: ZoomPanLayout) : () -> Unit {
    override fun invoke() {
        view.scale = 3f
    }
}
