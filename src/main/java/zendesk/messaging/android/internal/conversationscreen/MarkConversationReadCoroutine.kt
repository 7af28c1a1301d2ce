/*
 * Marks a conversation as open. It starts two observers for the conversation in the event bus's
 * own scope, then puts the conversation's route into the active screen registry. Last it
 * dispatches a CONVERSATION_READ activity followed by ConversationOpened. invoke does not wait for
 * the observers, which keep running in the event bus scope after it returns.
 */
package zendesk.messaging.android.internal.conversationscreen

import activity.ActivityData
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.ActiveScreenRegistry
import zendesk.messaging.android.internal.ConversationScreenRoute

internal class MarkConversationReadCoroutine(
    private val conversationScreenViewModel: ConversationScreenViewModel,
) {
    suspend fun invoke() {
        val conversationId: String =
            conversationScreenViewModel.getConversationId()
        val eventBus: ConversationEventBus = conversationScreenViewModel.eventBus
        eventBus.scope.launch {
            eventBus.observeConversationEvents(conversationId)
        }
        eventBus.scope.launch {
            eventBus.observeConversationUpdates(conversationId)
        }

        val activeScreenRoute = ConversationScreenRoute(conversationId)
        // Removing the route before adding it keeps one entry for this conversation even when
        // invoke runs again for it.
        ActiveScreenRegistry.activeScreens.remove(activeScreenRoute)
        ActiveScreenRegistry.activeScreens.add(activeScreenRoute)

        conversationScreenViewModel.dispatchAction(
            SendActivityData(ActivityData.CONVERSATION_READ, conversationId)
        )
        conversationScreenViewModel.dispatchAction(
            ConversationOpened
        )
    }
}
