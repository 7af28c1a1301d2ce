package zendesk.messaging.android.internal.conversationslistscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.serialization.Conversation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import zendesk.conversationkit.android.ConversationKitImpl
import zendesk.conversationkit.android.ConversationKitResult
import zendesk.conversationkit.android.internal.Action
import zendesk.conversationkit.android.internal.Effect

/** The conversations of the user, newest first; empty before the user has any. [failed] when they could not be fetched. */
internal class ConversationsListScreenViewModel(private val conversationKit: ConversationKitImpl) : ViewModel() {
    data class State(val conversations: List<Conversation> = emptyList(), val loading: Boolean = true, val failed: Boolean = false)

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    init {
        refresh()
    }

    fun refresh() {
        mutableState.value = mutableState.value.copy(loading = true, failed = false)
        viewModelScope.launch {
            if (conversationKit.repository.userStore.findUser() == null) {
                mutableState.value = State(loading = false)
                return@launch
            }
            val result = (conversationKit.store.dispatch(Action.GetConversations()) as Effect.GetConversationsResult).result
            mutableState.value = if (result is ConversationKitResult.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                State((result.value as List<Conversation>).sortedByDescending { it.lastUpdatedAt ?: 0.0 }, loading = false)
            } else {
                State(loading = false, failed = true)
            }
        }
    }
}
