package app.events

import listener.ConversationKitListener
import zendesk.conversationkit.android.ConversationAddedSuccess
import zendesk.conversationkit.android.ConversationKitResult

/** Hands ConversationKit's events to [dispatcher]: a conversation the user started becomes its conversation event. */
internal class ConversationListener(private val dispatcher: EventDispatcher) : ConversationKitListener {
    override fun onEvent(event: ConversationKitResult) {
        if (event is ConversationAddedSuccess) dispatcher.sendConversationEvent(event.conversation.id)
    }
}
