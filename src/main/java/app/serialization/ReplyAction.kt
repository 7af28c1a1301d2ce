package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A quick reply a message offers: tapping it sends [text] with [payload] as the user's message. */
@Serializable
@SerialName("reply")
data class ReplyAction(
    override val id: String,
    val text: String,
    val payload: String,
    val iconUrl: String? = null,
) : MessageAction(ActionType.REPLY)
