/*
 * Collects conversationKit's event flow into a HandlerFlowCollector on dispatcherContext.
 */
package zendesk.messaging.android.internal

import kotlinx.coroutines.withContext
import zendesk.conversationkit.android.internal.extension.eventFlow

internal suspend fun ConversationHandler.runInitialSync() {
    // This call suspends until the event flow completes or is cancelled.
    withContext(dispatcherContext) {
        conversationKit
            .eventFlow()
            .collect(HandlerFlowCollector(this@runInitialSync, 3))
    }
}
