/*
 * Describes a purchase action attached to a message, encoded in polymorphic form under the
 * discriminator "buy". Metadata defaults to an empty map when the input omits it.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("buy")
data class BuyMessage(
    override val id: String,
    val metadata: Map<String, String> = emptyMap(),
    val text: String,
    val uri: String,
    val amount: Long,
    val currency: String,
    val state: MessageActionBuyState,
) : MessageAction(ActionType.BUY) {
    /**
     * Prints every property on one line under the label Buy.
     */
    override fun toString(): String =
        "Buy(id=$id, metadata=$metadata, text=$text, uri=$uri, amount=$amount, currency=$currency, state=$state)"
}
