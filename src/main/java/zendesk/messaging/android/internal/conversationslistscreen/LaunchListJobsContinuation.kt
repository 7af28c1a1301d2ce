/*
 * Starts two independent coroutines in the given scope: one runs the fragment setup, and one
 * routes view-model events to a collector with index 1, which handles them as list commands.
 */
package zendesk.messaging.android.internal.conversationslistscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchListJobsContinuation(
    private val fragment: ConversationListFragment,
) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            ConversationListFragment.setupFragment(fragment)
        }
        scope.launch {
            val viewModel = fragment.conversationsListScreenViewModel
            // collect suspends for as long as the flow keeps emitting, so it needs its own launch.
            viewModel.events.collect(ConversationListEventCollector(fragment, 1))
        }
    }
}
