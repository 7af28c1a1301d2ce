/*
 * Collects screen state through the coordinator, if one exists, using its view model.
 */
package zendesk.messaging.android.internal.conversationscreen

internal suspend fun ConversationFragment.refresh() {
    coordinator?.let { it.collectScreenState(it.conversationScreenViewModel) }
}
