package messaging.screen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Opens the customer's most recently active conversation.
 * @property onExit Action to take when the user exits the conversation screen.
 *                  Defaults to [ExitAction.ReturnToConversationList].
 */
@Serializable
@SerialName("zendesk.android.messaging.MessagingScreen.MostRecentActiveConversation")
public data class MostRecentActiveConversation(
    public val onExit: ExitAction = ExitAction.ReturnToConversationList,
) : MessagingScreenAction()
