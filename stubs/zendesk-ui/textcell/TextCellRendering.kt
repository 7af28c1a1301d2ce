// Stands in for the Zendesk UI library's text cell rendering and its builder (the library is not
// served): the state shown and where the cell's taps go.
package textcell

import conversation.ConversationRole

class TextCellRendering(builder: Builder = Builder()) {
    val state: TextCellState = builder.state as TextCellState
    val onCellClicked = builder.onCellClicked
    val onCellTextClicked = builder.onCellTextClicked
    val onActionButtonClicked = builder.onActionButtonClicked
    val onWebViewMenuItemClicked = builder.onWebViewMenuItemClicked
    val onCopyTextMenuItemClicked = builder.onCopyTextMenuItemClicked
    val onPostbackButtonClicked = builder.onPostbackButtonClicked

    fun toBuilder() = Builder().also {
        it.state = state
        it.onCellClicked = onCellClicked
        it.onCellTextClicked = onCellTextClicked
        it.onActionButtonClicked = onActionButtonClicked
        it.onWebViewMenuItemClicked = onWebViewMenuItemClicked
        it.onCopyTextMenuItemClicked = onCopyTextMenuItemClicked
        it.onPostbackButtonClicked = onPostbackButtonClicked
    }

    class Builder {
        var state: Any? = TextCellState()
        var onCellClicked: ((String) -> Any?)? = null
        var onCellTextClicked: ((String) -> Any?)? = null
        var onActionButtonClicked: ((String, String, ConversationRole) -> Any?)? = null
        var onWebViewMenuItemClicked: ((String) -> Any?)? = null
        var onCopyTextMenuItemClicked: ((String) -> Any?)? = null
        var onPostbackButtonClicked: ((String, String) -> Any?)? = null
    }
}
