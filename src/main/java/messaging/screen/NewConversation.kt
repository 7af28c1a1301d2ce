package messaging.screen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Initiates a new conversation.
 * @property onExit Action to take when the user exits the conversation screen.
 *                  Defaults to [ExitAction.ReturnToConversationList].
 */
@Serializable
@SerialName("zendesk.android.messaging.MessagingScreen.NewConversation")
public data class NewConversation(
    public val onExit: ExitAction = ExitAction.ReturnToConversationList,
) : MessagingScreenAction()
