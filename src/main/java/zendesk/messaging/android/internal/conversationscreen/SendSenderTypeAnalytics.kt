/*
 * Sends an ArticleClicked analytics event labelled with the sender role's analytic value, and run
 * suspends until the analytics call returns.
 */
package zendesk.messaging.android.internal.conversationscreen

import conversation.ConversationRole
import zendesk.messaging.android.internal.analytics.ArticleClicked

internal class SendSenderTypeAnalytics(
    private val viewModel: ConversationScreenViewModel,
    private val senderType: ConversationRole
) {
    suspend fun run() {
        viewModel.analytics.sendEvent(ArticleClicked(senderType.analyticValue))
    }
}
