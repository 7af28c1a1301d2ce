/*
 * Drains the fragment's wait-time banner events, discarding each one and swallowing upstream
 * errors, and collects nothing when the fragment has no view model.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.flow.catch

class WaitTimeBannerCollector(
    private val fragment: ConversationFragment
) {
    suspend fun run() {
        fragment.viewModel
            ?.let {
                it.waitTimeBanner.events()
                    .catch { }
                    .collect { }
            }
    }
}
