/*
 * Forwards a click to the top bar listener's undo handler.
 */
package app.paster

import editor.EditTopBar

class UndoClickAction(private val owner: EditTopBar) : () -> Unit {
    override fun invoke() {
        owner.listener.onUndoClicked()
    }
}
