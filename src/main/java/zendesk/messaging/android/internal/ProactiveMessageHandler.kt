package zendesk.messaging.android.internal

import conversation2.ConversationEvent
import logging.LogLevel
import logging.Logger
import model.ConversationOpenedStatus
import model.RepliedToStatus
import zendesk.conversationkit.android.DataResult
import zendesk.conversationkit.android.Failure
import zendesk.conversationkit.android.ProactiveMessageStatusChanged

internal suspend fun ConversationHandler.handleProactiveMessage(
    proactiveMessageId: Int?,
    event: ConversationEvent
) {
    // A null id is registered straight away with no lookup and no status event.
    when (proactiveMessageId) {
        null -> registerProactiveMessage(proactiveMessageId)
        else -> conversationKit
            .getMessageAt(proactiveMessageId)
            .run {
                // Both result types are handled; any message lookup failure stops here without
                // touching registration.
                when (this) {
                    is Failure -> {
                        // The message could not be found, so no status event is sent.
                        Logger.priority
                        LogLevel.VERBOSE
                    }
                    is DataResult ->
                        value.let { proactiveMessage ->
                            ProactiveMessageStatusChanged(
                                when (event) {
                                    // Opening registers the id before the status is sent, because
                                    // also runs before the following let.
                                    ConversationEvent.CONVERSATION_OPENED -> ConversationOpenedStatus(
                                        proactiveMessage = proactiveMessage
                                    ).also {
                                        registerProactiveMessage(proactiveMessageId)
                                    }
                                    // A reply sends its status but does not register the id.
                                    ConversationEvent.REPLIED_TO -> RepliedToStatus(
                                        proactiveMessage = proactiveMessage
                                    )
                                }
                            )
                                .let(conversationKit::setAuthenticator)
                        }
                }
            }
    }
}
