/*
 * Runs the follow-up work after a text message is sent: it may send a first-message analytics
 * event, passes the message to the repository's sender, refreshes the cached conversation and asks
 * the screen to scroll down. The conversation is read before the sender is called, and these steps
 * run in that order.
 */
package zendesk.messaging.android.internal.conversationscreen

import app.serialization.EssentialMessageData
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import zendesk.messaging.android.internal.analytics.FirstUserMessageSentInputField
import zendesk.messaging.android.internal.analytics.FirstUserMessageSentQuickReply

/**
 * Follow-up action to run after sending a text message
 */
internal class ConversationScreenActionContinuation(
    private val viewModel: ConversationScreenViewModel,
    private val conversationId: String,
    private val conversationScreenAction: ConversationScreenEvent,
    private val message: EssentialMessageData,
) {

    internal suspend operator fun invoke() {
        val conversation = viewModel.getConversation(conversationId)
        // This is false when the log is empty or no message is authored by `conversation.myself`.
        val hasSentFirstUserMessage = conversation.messages.any { it.isAuthoredBy(conversation.myself) }

        if (!hasSentFirstUserMessage) {
            // The cast only succeeds when the action is a `SendTextMessage`, and its input mode
            // picks the event.
            val firstUserMessageSentAnalyticsEvent = when ((conversationScreenAction as SendTextMessage).messageSource) {
                InputMode.INPUT_FIELD -> FirstUserMessageSentInputField.INSTANCE
                InputMode.QUICK_REPLY -> FirstUserMessageSentQuickReply.INSTANCE
            }
            viewModel.analytics.sendEvent(firstUserMessageSentAnalyticsEvent)
        }

        val repository = viewModel.conversationScreenRepository
        repository.messageSender.sendMessage(message, conversationId)

        // The cached entry of this conversation is updated on the cache's own dispatcher
        val cache = repository.cache
        withContext(cache.dispatcher) {
            cache.updateConversation(conversationId)
        }

        // `copy` keeps every other field of the state.
        viewModel.screenState.update {
            it.copy(
                scrollToTheBottom = true,
            )
        }
    }
}
