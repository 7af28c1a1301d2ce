package zendesk.messaging.android.internal.conversationscreen

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import messaging.screen.MessagingScreenAction
import zendesk.conversationkit.android.ConversationKitImpl

/**
 * The conversation screen's view model: its state comes from the [store], and the screen's events
 * ([dispatchAction]) become the store's calls.
 */
internal class ConversationScreenViewModel(
    conversationKit: ConversationKitImpl,
    val savedStateHandle: SavedStateHandle,
    screen: MessagingScreenAction,
    context: Context,
) : ViewModel() {
    val store = ConversationScreenStore(conversationKit, viewModelScope, context)
    val mutableScreenState: MutableStateFlow<ConversationScreenState> get() = store.state
    val screenState: StateFlow<ConversationScreenState> get() = store.state

    init {
        store.restoreState(screen)
    }

    fun dispatchAction(event: ConversationScreenEvent) {
        when (event) {
            is SendTextMessage -> store.sendMessage(event.textMessage, event.payload)
            is RetryMessage -> store.handleRetry(event.message)
            is Retry -> store.loadMore()
            is SendPostbackMessage -> store.sendPostback(event.actionId)
            is SendFormResponse -> store.sendFormResponse(event.formMessageContainer.message, event.fields.filterIsInstance<app.serialization.Element>())
        }
    }

    /** Sends what the composer holds, as the user typed it. */
    fun submitComposer(text: String) {
        val conversationId = screenState.value.conversation?.id ?: return
        if (text.isNotBlank()) dispatchAction(SendTextMessage(text.trim(), null, emptyMap(), conversationId, InputMode.INPUT_FIELD))
    }

    /** Shows or hides the rationale for a permission the user denied. */
    fun showDeniedPermission(show: Boolean) {
        mutableScreenState.update { it.copy(showDeniedPermission = show) }
    }

    override fun onCleared() {
        store.clear()
    }
}
