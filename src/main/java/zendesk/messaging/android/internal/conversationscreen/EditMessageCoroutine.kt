/*
 * Suspends while the view model's repository replaces the text for the given conversation id with
 * the updated text.
 */
package zendesk.messaging.android.internal.conversationscreen

internal suspend fun editMessageCoroutine(
    viewModel: ConversationScreenViewModel,
    conversationId: String,
    updatedText: String
) {
    viewModel.conversationScreenRepository.updateText(conversationId, updatedText)
}
