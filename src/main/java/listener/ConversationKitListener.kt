package listener

import zendesk.conversationkit.android.ConversationKitResult

/** Receives ConversationKit's events: messages, connection changes, user changes. */
fun interface ConversationKitListener {
    fun onEvent(event: ConversationKitResult)
}
