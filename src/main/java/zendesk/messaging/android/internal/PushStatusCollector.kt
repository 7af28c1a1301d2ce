/*
 * Collects PushRegistry.statuses into a HandlerFlowCollector bound to this handler.
 */
package zendesk.messaging.android.internal

import zendesk.messaging.android.push.PushRegistry

internal suspend fun ConversationHandler.collectPushStatus() {
    PushRegistry.statuses.collect(HandlerFlowCollector(this, 2))
}
