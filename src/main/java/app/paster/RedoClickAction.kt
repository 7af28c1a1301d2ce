/*
 * Forwards a click to the top bar listener's redo handler.
 */
package app.paster

import editor.EditTopBar

class RedoClickAction(private val owner: EditTopBar) : () -> Unit {
    override fun invoke() {
        owner.listener.onRedoClicked()
    }
}
