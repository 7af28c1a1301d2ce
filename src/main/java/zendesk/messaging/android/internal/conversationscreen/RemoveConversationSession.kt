/*
 * Removes the session entry keyed by the view model's current conversation id from its session
 * registry's sessions map.
 */
package zendesk.messaging.android.internal.conversationscreen

internal class RemoveConversationSession(
    private val viewModel: ConversationScreenViewModel
) {

    internal suspend operator fun invoke() {
        val sessionRegistry = viewModel.sessionRegistry
        val conversationId = viewModel.currentConversationId()
        sessionRegistry.sessions.remove(conversationId)
    }
}
