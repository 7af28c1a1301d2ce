package zendesk.messaging.android.internal.conversationslistscreen

import app.events.EventDispatcher
import app.serialization.Conversation
import zendesk.conversationkit.android.DataResult
import zendesk.conversationkit.android.Failure
import zendesk.messaging.android.internal.analytics.AnalyticsEvent
import zendesk.messaging.android.internal.conversationslistscreen.conversation.ConversationsListInteractor

class LoadConversationsListContinuation(
    private val model: ConversationsListScreenViewModel,
) {
    suspend fun invoke() {
        val conversationsListInteractor = model.conversationsListInteractor
        // Only a DataResult or a Failure is handled below; any other result changes nothing.
        val result = conversationsListInteractor.conversationKit.fetchConversations(null)
        when (result) {
            is DataResult -> {
                val stateFlow = model.state
                // Retry until the new state is stored without a concurrent change in between.
                while (true) {
                    val value = stateFlow.value
                    // updateState is recomputed from the latest value on every attempt, so a
                    // concurrent change is folded in rather than overwritten.
                    if (stateFlow.compareAndSet(value, ConversationsListInteractor.updateState(model.conversationsListInteractor, true, value, 2))) break
                }
                // Throws if the fetched data is not a Conversation.
                val conversationId = (result.data as Conversation).id
                // The state is already stored before the created event, analytics and
                // OpenConversation are sent.
                EventDispatcher.onConversationCreated(model.eventDispatcher, conversationId)
                model.trackEvent(AnalyticsEvent.ConversationOpenedNewConversationButton)
                model.screenChannel.send(OpenConversation(conversationId))
            }
            is Failure -> {
                val stateFlow = model.state
                // Same compare-and-set retry as the success branch, storing false instead of true.
                while (true) {
                    val value = stateFlow.value
                    if (stateFlow.compareAndSet(value, ConversationsListInteractor.updateState(model.conversationsListInteractor, false, value, 2))) break
                }
            }
        }
    }
}
