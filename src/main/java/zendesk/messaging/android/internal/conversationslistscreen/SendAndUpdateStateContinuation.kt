/*
 * Sends a clear command, which the list collector answers with a notification permission request
 * on API 33 and up, then reloads the first page from offset 0, retrying until compare-and-set
 * stores it.
 */
package zendesk.messaging.android.internal.conversationslistscreen

internal class SendAndUpdateStateContinuation(private val model: ConversationsListScreenViewModel) {
    suspend fun invoke() {
        model.screenChannel.send(ConversationsListClearEvent.INSTANCE)
        while (true) {
            val value = model.state.value
            val fetchPage = model.conversationsListInteractor.fetchPage(cachedResult = value, loadMore = false, currentPaginationOffset = 0)
            if (model.state.compareAndSet(value, fetchPage)) break
        }
    }
}
