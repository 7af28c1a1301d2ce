/*
 * Forwards a click to the bottom bar listener's text handler.
 */
package app.paster

import editor.EditBottomBar

class TextClickAction(private val owner: EditBottomBar) : () -> Unit {
    override fun invoke() {
        owner.editListener.onTextClicked()
    }
}
