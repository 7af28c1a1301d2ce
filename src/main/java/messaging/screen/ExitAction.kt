package messaging.screen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the action to take when the Messaging Screen is exited.
 */
@Serializable
@SerialName("zendesk.android.messaging.MessagingScreen.ExitAction")
public enum class ExitAction {
    /**
     * Closes the Messaging Screen.
     */
    Close,

    /**
     * Returns to the conversation list.
     */
    ReturnToConversationList;
}
