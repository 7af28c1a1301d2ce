/*
 * Wraps one ActivityEvent as a ConversationKitResult with value semantics: two instances are
 * equal, hash alike and print alike exactly when their activity events do.
 */
package zendesk.conversationkit.android

import model.ActivityEvent

class ActivityEventReceived(
    val activityEvent: ActivityEvent,
) : ConversationKitResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActivityEventReceived) return false

        if (activityEvent != other.activityEvent) return false

        return true
    }

    override fun hashCode(): Int {
        return activityEvent.hashCode()
    }

    override fun toString(): String {
        return "ActivityEventReceived(activityEvent=$activityEvent)"
    }
}
