package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An action a message offers (a button, link or reply); each subtype is told apart by its serial name. */
@Serializable
sealed class MessageAction(@SerialName("messageActionType") val type: ActionType = ActionType.REPLY) {
    abstract val id: String
}
