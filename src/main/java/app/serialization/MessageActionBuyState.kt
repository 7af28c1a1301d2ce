/*
 * Serializable message-action buy state; constants encode under their own names, OFFERED or PAID.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageActionBuyState")
enum class MessageActionBuyState {
    OFFERED,
    PAID,
}
