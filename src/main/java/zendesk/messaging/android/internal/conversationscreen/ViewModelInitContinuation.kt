/*
 * Fetches the conversation id and starts the wait-time banner refresher with it, but only when the
 * banner is enabled. Then it suspends while collecting banner messages into the view model's
 * banner state.
 */
package zendesk.messaging.android.internal.conversationscreen

internal suspend fun ConversationScreenViewModel.initWaitTimeBanner() {
    val waitTimeBanner = waitTimeBannerState
    val conversationId = fetchConversationId()
    if (waitTimeBanner.isEnabled()) {
        waitTimeBanner.conversationId = conversationId
        waitTimeBanner.refresher.start(waitTimeBanner.refreshTask)
    }
    waitTimeBannerState.waitTimeBannerMessageFlow.collect {
        updateWaitTimeBannerState(it)
    }
}
