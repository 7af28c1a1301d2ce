/*
 * Runs the wait-time banner collector while the fragment's view is at least STARTED, cancelling it
 * on stop and restarting it on the next start.
 */
package zendesk.messaging.android.internal.conversationscreen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ViewLifecycleCollector(private val fragment: ConversationFragment) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            WaitTimeBannerCollector(fragment).run()
        }
    }
}
