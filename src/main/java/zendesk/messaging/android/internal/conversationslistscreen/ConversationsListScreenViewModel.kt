package zendesk.messaging.android.internal.conversationslistscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.serialization.Conversation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zendesk.android.events.internal.EventDispatcher
import zendesk.conversationkit.android.ConversationAddedSuccess
import zendesk.conversationkit.android.ConversationKitImpl
import zendesk.conversationkit.android.ConversationUpdated
import zendesk.conversationkit.android.MessageReceived
import zendesk.conversationkit.android.internal.extension.eventFlow
import zendesk.messaging.android.internal.analytics.AnalyticsEvent
import zendesk.messaging.android.internal.analytics.AnalyticsTracker
import zendesk.messaging.android.internal.analytics.ConversationOpenedExistingConversation
import zendesk.messaging.android.internal.conversationslistscreen.conversation.ConversationsListInteractor

/** What the list shows: the user's conversations newest first, how loading them went, and where the next page starts. */
internal data class ConversationsListScreenState(
    val conversations: List<Conversation> = emptyList(),
    val uiState: ConversationsListUiState = ConversationsListUiState.LOADING,
    val loadMoreStatus: ConversationsListAvailability = ConversationsListAvailability.IDLE,
    val currentPaginationOffset: Int = 0,
)

/** Tells the list's fragment to open a conversation. */
internal data class OpenConversation(val conversationId: String) : ConversationsListCommand

/** The conversations of the user; the screen's events change them, its commands go to the fragment through [events]. */
internal class ConversationsListScreenViewModel(
    conversationKit: ConversationKitImpl,
    private val analyticsTracker: AnalyticsTracker,
    val eventDispatcher: EventDispatcher,
) : ViewModel() {
    val conversationsListInteractor = ConversationsListInteractor(conversationKit)
    val state = MutableStateFlow(ConversationsListScreenState())
    val screenChannel = Channel<ConversationsListCommand>(Channel.UNLIMITED)
    val events = screenChannel.receiveAsFlow()

    init {
        refresh()
        viewModelScope.launch { observe() }
    }

    /** A conversation added, changed or given a message while the list lives is listed as it is stored now (an event's own copy may predate a message told meanwhile). */
    private suspend fun observe() = conversationsListInteractor.conversationKit.run {
        eventFlow().collect { event ->
            val conversation = when (event) {
                is ConversationAddedSuccess -> event.conversation.id
                is ConversationUpdated -> event.conversation.id
                is MessageReceived -> event.conversationId
                else -> null
            }?.let { repository.getConversation(it) } ?: return@collect
            state.update { it.copy(conversations = (listOf(conversation) + it.conversations).distinctBy { c -> c.id }.sortedByDescending { c -> c.lastUpdatedAt ?: 0.0 }) }
        }
    }

    /** Loads the first page. */
    private fun refresh() {
        viewModelScope.launch { state.value = conversationsListInteractor.fetchPage(state.value, loadMore = false, currentPaginationOffset = 0) }
    }

    fun onEvent(event: ConversationsListEvent) {
        when (event) {
            // The new-conversation button.
            is ConversationsListRetryEvent -> viewModelScope.launch { LoadConversationsListContinuation(this@ConversationsListScreenViewModel).invoke() }
            // Retry after the list failed to load.
            is ConversationsListSearchEvent -> viewModelScope.launch { SendAndUpdateStateContinuation(this@ConversationsListScreenViewModel).invoke() }
            // The next page.
            is ConversationsListRefreshEvent -> viewModelScope.launch { UpdateConversationStateContinuation(this@ConversationsListScreenViewModel).invoke() }
            // The failure to start a conversation is dismissed.
            is ConversationsListLoadEvent -> state.update { it.copy(uiState = ConversationsListUiState.SUCCESS) }
            // A failed page is retried.
            is ConversationsListSelectEvent -> state.update { it.copy(loadMoreStatus = ConversationsListAvailability.LOADING) }
            // A conversation of the list is opened.
            is ConversationsListDismissEvent -> trackEvent(ConversationOpenedExistingConversation.INSTANCE)
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        viewModelScope.launch { analyticsTracker.sendEvent(event) }
    }
}
