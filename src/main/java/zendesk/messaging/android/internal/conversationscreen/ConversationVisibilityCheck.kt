package zendesk.messaging.android.internal.conversationscreen

import zendesk.messaging.android.internal.ActiveConversationRegistry

internal class ConversationVisibilityCheck(
    private val eventBus: ConversationEventBus,
    private val conversationId: String,
) {

    suspend operator fun invoke() {
        // Only dispatch while no screen is visible and a previous job is still running.
        if (ActiveConversationRegistry.visibleScreen == null &&
            eventBus.hasActiveJob()
        ) {
            // Dispatch launches the TypingStop coroutine, then cancels the still-running job
            // checked above.
            eventBus.dispatch(TypingStop(conversationId))
        }
    }
}
