package zendesk.messaging.android.internal.conversationscreen.conversationextension

import ak.MessagingTheme
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The state of a conversation extension: its page loads, loads anew on retry, and takes the title the page gives. */
internal class ConversationExtensionViewModel(url: String, size: String, title: String) : ViewModel() {
    private val mutableState = MutableStateFlow<StackEntry>(IdleState(emptyList(), url, size, MessagingTheme.DEFAULT, title))
    val state: StateFlow<StackEntry> = mutableState

    fun onLoad() = move { LoadingState(it.backStack, it.url, it.size, it.messagingTheme, it.title) }

    fun onPageLoaded() = move { SuccessState(it.backStack, it.url, it.size, it.messagingTheme, it.title) }

    fun onError() = move { ErrorState(it.backStack, it.url, it.size, it.messagingTheme, it.title) }

    fun onTitleChange(title: String?) = move { it.copyWith(it.backStack, it.url, it.size, it.messagingTheme, title ?: it.title) }

    private fun move(next: (StackEntry) -> StackEntry) {
        mutableState.value = next(mutableState.value)
    }
}
