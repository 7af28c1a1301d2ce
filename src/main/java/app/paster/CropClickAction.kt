/*
 * Forwards a click to the bottom bar listener's crop handler.
 */
package app.paster

import editor.EditBottomBar

class CropClickAction(private val owner: EditBottomBar) : () -> Unit {
    override fun invoke() {
        owner.editListener.onCropClicked()
    }
}
