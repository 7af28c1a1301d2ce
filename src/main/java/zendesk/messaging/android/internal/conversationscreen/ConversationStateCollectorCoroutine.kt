/*
 * Feeds the view model's state flow to an event handler and does nothing if either is null.
 */
package zendesk.messaging.android.internal.conversationscreen

private suspend fun ConversationFragment.collect() {
    viewModel?.stateFlow?.collect(ConversationEventHandler(this))
}
