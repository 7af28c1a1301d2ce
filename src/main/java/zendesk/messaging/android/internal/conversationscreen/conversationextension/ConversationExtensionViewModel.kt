package zendesk.messaging.android.internal.conversationscreen.conversationextension

import ak.MessagingTheme
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zendesk.android.Zendesk

/** What the sheet of a conversation extension is asked to do. */
internal sealed interface SheetState
internal data object Dismiss : SheetState
internal data object ToggleFullscreen : SheetState
internal data object Expand : SheetState

/** What the extension's page asks of the view model. */
internal sealed interface ExtensionEvents {
  data object Dismiss : ExtensionEvents
}

/**
 * The view model of a conversation extension: the page (from the fragment's arguments, kept in
 * [savedState]) and its load state; [events] the page sends, [sheetState] what the sheet does.
 */
internal class ConversationExtensionViewModel(val savedState: SavedStateHandle) : ViewModel() {
  val events = Channel<ExtensionEvents>(Channel.UNLIMITED)
  val sheetState = MutableLiveData<SheetState>()
  private val url: String = savedState[ARG_URL] ?: ""
  private val size: String = savedState[ARG_SIZE] ?: ""
  val analyticsTracker get() = Zendesk.instance!!.analyticsTracker
  val state = MutableStateFlow<StackEntry>(IdleState(emptyList(), url, size, MessagingTheme.DEFAULT, ""))

  init {
    // A full size extension fills the screen; the others open the sheet expanded at their height.
    sheetState.value = if (size == "FULL") ToggleFullscreen else Expand
    viewModelScope.launch { sendLaunchAnalytics(size) }
    viewModelScope.launch {
      for (event in events) if (event == ExtensionEvents.Dismiss) sheetState.value = Dismiss
    }
  }

  fun onOpen() = state.update { LoadingState(it.backStack, it.url, it.size, it.messagingTheme, it.title) }

  fun onPageLoaded() = state.update { SuccessState(it.backStack, it.url, it.size, it.messagingTheme, it.title) }

  fun onError() = state.update { ErrorState(it.backStack, it.url, it.size, it.messagingTheme, it.title) }

  fun onRetry() = state.update { IdleState(it.backStack, it.url, it.size, it.messagingTheme, it.title) }

  /** A title the page sets; a blank one keeps the title shown. */
  fun onTitleChange(title: String?) {
    if (!title.isNullOrBlank()) state.update { it.copyWith(it.backStack, it.url, it.size, it.messagingTheme, title) }
  }

  fun close() {
    viewModelScope.launch { sendDismissEvent() }
  }

  companion object {
    const val ARG_URL = "ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_URL"
    const val ARG_SIZE = "ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_SIZE"
    const val ARG_LAUNCH_TYPE = "ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_LAUNCH_TYPE"
  }
}
