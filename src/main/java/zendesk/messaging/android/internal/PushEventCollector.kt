/*
 * Forwards PushRegistry events through PushEventForwarder into a HandlerFlowCollector for this
 * handler.
 */
package zendesk.messaging.android.internal

import zendesk.messaging.android.push.PushEventForwarder
import zendesk.messaging.android.push.PushRegistry

internal suspend fun ConversationHandler.collectPushEvents() {
    PushRegistry.events.collect(
        PushEventForwarder(HandlerFlowCollector(this, 1))
    )
}
