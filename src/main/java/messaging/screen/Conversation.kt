package messaging.screen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Opens a specific conversation identified by its ID.
 * @property id The unique identifier of the conversation to open.
 * @property onExit Action to take when the user exits the conversation screen.
 *                  Defaults to [ExitAction.ReturnToConversationList].
 */
@Serializable
@SerialName("zendesk.android.messaging.MessagingScreen.Conversation")
public data class Conversation(
    public val id: String,
    public val onExit: ExitAction = ExitAction.ReturnToConversationList,
) : MessagingScreenAction()
