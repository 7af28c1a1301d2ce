/*
 * Builds a MessageReceiptState by swapping in a copy on each setter, so earlier changes carry over
 * and the last value for a field wins.
 */
package app.launch

internal class MessageReceiptStateBuilder {
    /**
     * Reading this or calling any setter before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: MessageReceiptState

    constructor() {
        state = MessageReceiptState()
    }

    // Leaves the state unassigned.
    constructor(marker: Int)

    fun setIconColor(iconColor: Int) {
        state = state.copy(iconColor = iconColor)
    }

    fun setLabelColor(labelColor: Int) {
        state = state.copy(labelColor = labelColor)
    }

    fun setMessageReceiptPosition(messageReceiptPosition: ReceiptStatus) {
        state = state.copy(messageReceiptPosition = messageReceiptPosition)
    }

    fun setShouldAnimateReceipt(shouldAnimateReceipt: Boolean) {
        state = state.copy(shouldAnimateReceipt = shouldAnimateReceipt)
    }
}
