/*
 * Sends the activity data from a SendActivityData action through the repository for the given
 * conversation; any other action type throws ClassCastException.
 */
package zendesk.messaging.android.internal.conversationscreen

internal suspend fun ConversationScreenViewModel.sendActivity(
    conversationScreenAction: ConversationScreenAction,
    conversationId: String,
) {
    val activityData = (conversationScreenAction as SendActivityData).activityData

    conversationScreenRepository.sendActivityData(activityData, conversationId)
}
