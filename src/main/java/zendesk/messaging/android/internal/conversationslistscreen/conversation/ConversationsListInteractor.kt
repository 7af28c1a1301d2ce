package zendesk.messaging.android.internal.conversationslistscreen.conversation

import app.serialization.UserResponse
import model.User
import zendesk.conversationkit.android.ConversationKitImpl
import zendesk.conversationkit.android.ConversationKitResult
import zendesk.conversationkit.android.internal.Action
import zendesk.conversationkit.android.internal.Effect
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListAvailability
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenState
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListUiState

/** Fetches the user's conversations page by page and starts new ones, for the list screen's state. */
internal class ConversationsListInteractor(val conversationKit: ConversationKitImpl) {

    /**
     * The state after fetching the page at [currentPaginationOffset]: its conversations follow [cachedResult]'s
     * when [loadMore], else they replace them. Newest first; IDLE before the user exists. While the server has
     * more, the load-more status stays LOADING: the list's end asks for the next page.
     */
    suspend fun fetchPage(cachedResult: ConversationsListScreenState, loadMore: Boolean, currentPaginationOffset: Int): ConversationsListScreenState {
        if (conversationKit.getUser() == null) return ConversationsListScreenState(uiState = ConversationsListUiState.IDLE)
        val result = (conversationKit.store.dispatch(Action.GetConversations(currentPaginationOffset)) as Effect.GetConversationsResult).result
        if (result !is ConversationKitResult.Success<*>) {
            return if (loadMore) cachedResult.copy(loadMoreStatus = ConversationsListAvailability.FAILED)
            else cachedResult.copy(uiState = ConversationsListUiState.FAILED_CONVERSATIONS)
        }
        val page = result.value as UserResponse
        return cachedResult.copy(
            conversations = ((if (loadMore) cachedResult.conversations else emptyList()) + page.conversations).distinctBy { it.id }.sortedByDescending { it.lastUpdatedAt ?: 0.0 },
            uiState = ConversationsListUiState.SUCCESS,
            loadMoreStatus = if (page.hasMore) ConversationsListAvailability.LOADING else ConversationsListAvailability.SUCCESS,
            currentPaginationOffset = currentPaginationOffset + page.conversations.size,
        )
    }

    /** The state after a conversation was started, or failed to start, from the list. */
    fun updateState(created: Boolean, state: ConversationsListScreenState) =
        state.copy(uiState = if (created) ConversationsListUiState.SUCCESS else ConversationsListUiState.FAILED_ENTRY_POINT)

    /** Starts a conversation for the user, who is created first if there is none yet. */
    suspend fun createConversation(): ConversationKitResult {
        val user = conversationKit.getUser() ?: when (val created = (conversationKit.store.dispatch(Action.CreateUser()) as Effect.CreateUserResult).result) {
            is ConversationKitResult.Success<*> -> created.value as User
            else -> return created
        }
        return conversationKit.createConversation(user.id)
    }
}
