/*
 * Feeds every wait-time banner event from the view model into a WaitTimeEventCollector, and run
 * suspends while collecting.
 */
package zendesk.messaging.android.internal.conversationscreen

internal class ConversationFlowCollector(private val viewModel: ConversationScreenViewModel) {
    suspend fun run() {
        viewModel.waitTimeBannerState.eventFlow.collect(WaitTimeEventCollector(viewModel))
    }
}
