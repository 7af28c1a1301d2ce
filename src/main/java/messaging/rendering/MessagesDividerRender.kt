package messaging.rendering

import app.ui.divider.DividerState as MessagesDividerState
import messagelog.DividerItem as DividerMessage

/**
 * Shows the [item]'s label in the divider's [state]. The divider view's rendering is its state, so
 * every mode replaces the state.
 */
internal class MessagesDividerRender(
    private val item: DividerMessage,
    private val state: MessagesDividerState,
    private val mode: Int
) : (MessagesDividerState) -> MessagesDividerState {

    override fun invoke(current: MessagesDividerState): MessagesDividerState = state.copy(text = item.label)
}
