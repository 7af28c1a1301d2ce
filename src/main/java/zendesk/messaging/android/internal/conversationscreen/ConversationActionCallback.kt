package zendesk.messaging.android.internal.conversationscreen

import conversation.ConversationRole
import messaging.screen.ContentType

/**
 * The coordinator's callbacks, by kind: 0 leaves the conversation (the back button), 1 opens the
 * gallery, 2 opens a clicked image's URL.
 */
internal class ConversationActionCallback(
    private val coordinator: ConversationScreenCoordinator,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> coordinator.onBackButtonClicked(coordinator.conversationScreenViewModel.currentConversationId().orEmpty())
            1 -> coordinator.launchGallery()
            else -> coordinator.uriHandler.onConversationResult(p0 as String, ContentType.IMAGE, false, ConversationRole.BOT)
        }
    }
}
