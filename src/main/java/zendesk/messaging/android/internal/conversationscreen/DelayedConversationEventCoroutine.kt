/*
 * Waits ten seconds, then dispatches TypingStop for the conversation unless the given scope is no
 * longer active.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun ConversationEventBus.delayedConversationEvent(
    conversationId: String,
    androidx_lifecycle_viewmodelCoroutineScope: CoroutineScope,
) {
    delay(10000L)
    if (androidx_lifecycle_viewmodelCoroutineScope.isActive) {
        dispatch(TypingStop(conversationId))
    }
}
