/*
 * Asks the interactor to create a conversation and updates the list screen state from the outcome.
 * Both outcomes rewrite the state through a compare-and-set loop, passing true on success and
 * false on failure to the interactor's state update. On success it then reports the new id through
 * the event dispatcher, tracks the new-conversation-button analytics event and sends a command to
 * open that conversation.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import zendesk.android.events.internal.EventDispatcher
import app.serialization.Conversation
import zendesk.conversationkit.android.ConversationKitResult.Failure
import zendesk.conversationkit.android.ConversationKitResult.Success as DataResult
import zendesk.messaging.android.internal.analytics.ConversationOpenedNewConversationButton
import zendesk.messaging.android.internal.conversationslistscreen.conversation.ConversationsListInteractor

internal class LoadConversationsListContinuation(
    private val model: ConversationsListScreenViewModel,
) {
    suspend fun invoke() {
        val conversationsListInteractor = model.conversationsListInteractor
        val result = conversationsListInteractor.createConversation()
        when (result) {
            is DataResult<*> -> {
                val stateFlow = model.state
                // Retry until the new state is stored without a concurrent change in between.
                while (true) {
                    val value = stateFlow.value
                    // compareAndSet fails if another coroutine changed the state after it was
                    // read, so updateState is recomputed from the fresh value; it may therefore
                    // run more than once.
                    if (stateFlow.compareAndSet(value, model.conversationsListInteractor.updateState(true, value))) break
                }
                // The cast assumes a successful result carries a Conversation, and any other type
                // throws ClassCastException.
                val conversationId = (result.value as Conversation).id
                model.eventDispatcher.onConversationCreated(conversationId)
                model.trackEvent(ConversationOpenedNewConversationButton.INSTANCE)
                // The open command goes out last, after the state, the dispatcher listeners and
                // analytics have seen the new conversation.
                model.screenChannel.send(OpenConversation(conversationId))
            }
            is Failure -> {
                val stateFlow = model.state
                while (true) {
                    val value = stateFlow.value
                    if (stateFlow.compareAndSet(value, model.conversationsListInteractor.updateState(false, value))) break
                }
            }
        }
    }
}
