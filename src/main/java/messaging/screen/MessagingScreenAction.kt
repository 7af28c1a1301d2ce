package messaging.screen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which screen the messaging screen opens on: a conversation by id, a new one, or the most recent. */
@Serializable
@SerialName("zendesk.android.messaging.MessagingScreen")
public sealed class MessagingScreenAction
