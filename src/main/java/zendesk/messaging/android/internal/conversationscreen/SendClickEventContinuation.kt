/*
 * Sends a click extension event for the URI, size and role, tagged with the fetched conversation
 * id. If no id is fetched, it returns without sending.
 */
package zendesk.messaging.android.internal.conversationscreen

import conversation.ExtensionSize
import conversation.ConversationRole
import zendesk.messaging.android.internal.analytics.TriggerType

internal suspend fun ConversationFragment.sendClickEvent(
    uri: String,
    size: ExtensionSize,
    type: ConversationRole,
) {
    val conversationId = viewModel.fetchConversationId()
        ?: return
    sendExtensionEvent(uri, size, TriggerType.CLICK, type, conversationId)
}
