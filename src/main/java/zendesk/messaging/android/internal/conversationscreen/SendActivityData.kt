/*
 * Action carrying activity data to send for one conversation.
 */
package zendesk.messaging.android.internal.conversationscreen

import activity.ActivityData

internal data class SendActivityData(
    val activityData: ActivityData,
    val conversationId: String,
) : ConversationScreenAction()
