/*
 * Collects flow values into the conversation-list fragment, and the index fixed at construction
 * decides how each value is read. Index 0 casts every value to a screen state and renders it. Any
 * other index treats values as list commands, which either request the notification permission or
 * open a conversation by id.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import android.os.Build
import kotlinx.coroutines.flow.FlowCollector
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal class ConversationListEventCollector(private val fragment: ConversationListFragment, private val collectorIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (collectorIndex) {
            // Index 0 receives screen states; each new state redraws the list.
            0 -> fragment.render(value as ConversationsListScreenState)
            else -> {
                // A value of another type throws ClassCastException here instead of being skipped.
                when (val event = value as ConversationsListCommand) {
                    is ConversationsListClearEvent -> {
                        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu),
                        // so older devices skip the request.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            (fragment.permissionRequester as MessagingActivity).requestPermission("android.permission.POST_NOTIFICATIONS", null)
                        }
                    }
                    is OpenConversation -> { ConversationListFragment.openConversation(fragment, event.conversationId) }
                }
            }
        }
    }
}
