/*
 * Loads the next page by passing the current state and its pagination offset to fetchPage with
 * loadMore set. A concurrent state change fails the compare-and-set, so the loop rereads the
 * offset and fetches again.
 */
package zendesk.messaging.android.internal.conversationslistscreen

internal class UpdateConversationStateContinuation(
    private val model: ConversationsListScreenViewModel,
) {
    suspend fun invoke() {
        while (true) {
            val value = model.state.value
            val fetchPage =
                model.conversationsListInteractor.fetchPage(
                    cachedResult = value,
                    loadMore = true,
                    currentPaginationOffset = value.currentPaginationOffset,
                )
            if (model.state.compareAndSet(value, fetchPage)) break
        }
    }
}
