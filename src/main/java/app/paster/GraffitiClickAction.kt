/*
 * Forwards a click to the bottom bar listener's graffiti handler.
 */
package app.paster

import editor.EditBottomBar

class GraffitiClickAction(private val owner: EditBottomBar) : () -> Unit {
    override fun invoke() {
        owner.editListener.onGraffitiClicked()
    }
}
