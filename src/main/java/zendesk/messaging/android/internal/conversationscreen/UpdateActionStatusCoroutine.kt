/*
 * Records a new status for a postback action in the conversation screen state. The displayed
 * postback statuses and the message log are reduced on the reducer service's default dispatcher.
 * The result is written with compareAndSet, and the update repeats until no other write has
 * changed the state in between.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.withContext

internal class UpdateActionStatusCoroutine(
    private val model: ConversationScreenViewModel,
    private val actionId: String,
    private val status: ResultState,
    private val text: String?
) {
    suspend fun invoke() {
        // The loop ends only after a successful write, so under contention the reduction can run
        // several times.
        while (true) {
            val conversationScreenState: ConversationScreenState = model.mutableScreenState.value
            // The state snapshot is read before switching to the reducer service's default dispatcher,
            // and the reduction runs there; it is retried if the state changed meanwhile.
            val updatedValues: MessageLogEntryUpdatedPostback =
                withContext(model.postbackHistoryExtrasReducerService.defaultDispatcher) {
                    PostbackHistoryExtrasReducerService.reduce(
                        postbackHistoryExtras = conversationScreenState.mapOfDisplayedPostbackStatuses,
                        actionId = actionId,
                        status = status,
                        messageLog = conversationScreenState.messageLog,
                        model.postbackHistoryExtrasReducerService
                    )
                }
            // A null text keeps the current postbackErrorText. The error banner's visibility comes
            // from the reduction result.
            val newState = conversationScreenState.copy(
                mapOfDisplayedPostbackStatuses = updatedValues.updatedPostbackStatuses,
                messageLog = updatedValues.messageLogEntryList,
                showPostbackErrorBanner = updatedValues.showBanner,
                postbackErrorText = text
                    ?: conversationScreenState.postbackErrorText
            )
            // MutableStateFlow.compareAndSet compares by equality. It fails if another update
            // replaced the snapshot read at the top of the loop.
            if (model.mutableScreenState.compareAndSet(conversationScreenState, newState)) return
        }
    }
}
