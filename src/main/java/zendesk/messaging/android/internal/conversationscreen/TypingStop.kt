package zendesk.messaging.android.internal.conversationscreen

/**
 * A [ScreenUpdateBase] that represents a user stopping typing in the conversation screen.
 *
 * @property conversationId The unique identifier of the conversation where the user stopped typing.
 */
data class TypingStopped(
    val conversationId: String
) : ScreenUpdateBase()
