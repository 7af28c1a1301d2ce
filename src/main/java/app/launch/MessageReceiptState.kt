/*
 * Immutable display settings for one message receipt; by default both colors are null, the icon is
 * shown and animation is off.
 */
package app.launch

internal data class MessageReceiptState(
    val label: String = "",
    val messageReceiptPosition: ReceiptStatus = ReceiptStatus.NONE,
    val showIcon: Boolean = true,
    val labelColor: Int? = null,
    val iconColor: Int? = null,
    val shouldAnimateReceipt: Boolean = false
)
