/*
 * Looks up the first ACTIVE conversation in the result of logoutUser and passes its id to
 * onActiveConversation.
 */
package zendesk.messaging.android.internal

import app.serialization.ConversationStatus
import zendesk.messaging.android.internal.extension.ConversationExtensions

internal suspend fun ConversationHandler.resolveActiveChannel() {
    // Any null step, or having no ACTIVE conversation, ends the chain without a callback.
    conversationKit
        .logoutUser()
        ?.conversations
        ?.let { conversations ->
            ConversationExtensions
                .findFirstWithStatus(
                    conversations,
                    ConversationStatus.ACTIVE
                )
        }
        ?.let { activeConversation ->
            onActiveConversation(activeConversation.id)
        }
}
