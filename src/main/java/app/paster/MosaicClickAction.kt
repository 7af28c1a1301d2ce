/*
 * Forwards a click to the bottom bar listener's mosaic handler.
 */
package app.paster

import editor.EditBottomBar

class MosaicClickAction(private val owner: EditBottomBar) : () -> Unit {
    override fun invoke() {
        owner.editListener.onMosaicClicked()
    }
}
