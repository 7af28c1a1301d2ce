/*
 * Turns a proactive message id and a conversation event into a status report. When an id is given,
 * it loads the message through getMessageAt. A failed load is only logged. A successful load wraps
 * the message in ConversationOpenedStatus or RepliedToStatus and sends it through
 * setAuthenticator. Registration happens for a null id or on CONVERSATION_OPENED.
 */
package zendesk.messaging.android.internal

import app.serialization.ProactiveMessage
import conversation2.ConversationEvent
import logging.LogLevel
import logging.Logger
import model.ConversationOpenedStatus
import model.RepliedToStatus
import zendesk.conversationkit.android.ConversationKitResult.Failure
import zendesk.conversationkit.android.ConversationKitResult.Success as DataResult
import zendesk.conversationkit.android.ProactiveMessageStatusChanged

internal suspend fun ConversationHandler.handleProactiveMessage(
    proactiveMessageId: Int?,
    event: ConversationEvent
) {
    when (proactiveMessageId) {
        // A null id skips both the lookup and the status report.
        null -> registerProactiveMessage(proactiveMessageId)
        else -> conversationKit
            .getMessageAt(proactiveMessageId)
            .run {
                when (this) {
                    is Failure -> {
                        // The message could not be found, so no status event is sent.
                        Logger.log(LogLevel.VERBOSE, "ConversationHandler", "No proactive message $proactiveMessageId: $cause")
                    }
                    is DataResult<*> ->
                        (value as ProactiveMessage).let { proactiveMessage ->
                            ProactiveMessageStatusChanged(
                                when (event) {
                                    // Opening a conversation registers the id as well as reporting
                                    // the status, while a reply only reports it.
                                    ConversationEvent.CONVERSATION_OPENED -> ConversationOpenedStatus(
                                        proactiveMessage = proactiveMessage
                                    ).also {
                                        // Because this runs inside also, registration happens
                                        // after the status object is built and before it is sent.
                                        registerProactiveMessage(proactiveMessageId)
                                    }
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
