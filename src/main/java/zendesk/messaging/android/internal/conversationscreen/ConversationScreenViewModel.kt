package zendesk.messaging.android.internal.conversationscreen

import activity.ActivityData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.messaging2.HiddenBannerType
import app.messaging2.QueuedState
import app.messaging2.ResponseTimeRange
import app.serialization.Conversation
import app.serialization.RoutingStatus
import files.LocalAttachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messaging.screen.MessagingScreenAction
import zendesk.android.Zendesk
import zendesk.conversationkit.android.ConversationKitImpl
import zendesk.conversationkit.android.internal.Action
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver
import zendesk.messaging.android.internal.analytics.ConversationExtensionClicked
import zendesk.messaging.android.internal.analytics.TriggerType
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.WaitTimeBannerRepository

/**
 * The conversation screen's view model: its state comes from the [store], and the screen's events
 * ([dispatchAction]) become the store's calls.
 */
internal class ConversationScreenViewModel(
    private val conversationKit: ConversationKitImpl,
    val savedStateHandle: SavedStateHandle,
    screen: MessagingScreenAction,
    val fileInfoResolver: FileInfoResolver,
) : ViewModel() {
    val store = ConversationScreenStore(conversationKit, viewModelScope, this)

    /** The files downloaded for this conversation, for the screen to open. */
    val screenEventChannel = Channel<ScreenListener>(Channel.UNLIMITED)
    val mutableScreenState: MutableStateFlow<ConversationScreenState> get() = store.state
    val screenState: MutableStateFlow<ConversationScreenState> get() = store.state
    val analytics get() = Zendesk.instance!!.analyticsTracker
    /** The SDK's events go to its listeners through it. */
    val eventDispatcher get() = Zendesk.instance!!.core.eventDispatcher
    val conversationScreenRepository = ConversationScreenRepository(conversationKit, store)
    val waitTimeBannerState = WaitTimeBannerRepository(conversationKit, viewModelScope, store.state)

    init {
        store.restoreState(screen)
        viewModelScope.launch { initWaitTimeBanner() }
        viewModelScope.launch { ConversationFlowCollector(this@ConversationScreenViewModel).run() }
    }

    fun dispatchAction(event: ConversationScreenEvent) {
        when (event) {
            is SendTextMessage -> store.sendMessage(event)
            is RetryMessage -> viewModelScope.launch { ResendMessageCoroutine(this@ConversationScreenViewModel, event).invoke() }
            is ResendFailedMessage -> viewModelScope.launch { ConversationActionCoroutine(this@ConversationScreenViewModel, event, event.conversationId) }
            is Retry -> store.loadMore()
            is UploadRequest -> viewModelScope.launch { handleActionCoroutine(this@ConversationScreenViewModel, event) }
            is ComposerTextChanged -> viewModelScope.launch { editMessageCoroutine(this@ConversationScreenViewModel, event.conversationId, event.composerText) }
            is UploadFilesForRestoredUris -> viewModelScope.launch { RestoreUrisCoroutine(this@ConversationScreenViewModel, event).invoke(this) }
            is SendPostbackMessage -> store.sendPostback(event.actionId)
            is SendFormResponse -> store.sendFormResponse(event.formMessageContainer.message, event.fields.filterIsInstance<app.serialization.Element>())
            is RequestDenied -> showDeniedPermission(true)
            is RequestGranted -> showDeniedPermission(false)
            is SendActivityData -> viewModelScope.launch { sendActivity(event, event.conversationId) }
            is UploadFiles -> sendConversationAction(viewModelScope, event, event.conversationId)
        }
    }

    fun currentConversationId() = screenState.value.conversation?.id

    /** The id of the conversation the screen shows, once it has loaded (the given callers' other name). */
    suspend fun fetchConversationId() = getConversationId()

    /** Shows the queue [conversation] waits in, or no banner once an agent serves it. */
    fun updateWaitTimeBannerState(conversation: Conversation) {
        val waitTime = conversation.waitTime
        val type = if (waitTime == null || conversation.routingStatus == RoutingStatus.ASSIGNED) HiddenBannerType else QueuedState(
            waitTime.responseTimeDto != null,
            ResponseTimeRange(waitTime.responseTimeDto?.lower ?: 0, waitTime.responseTimeDto?.upper ?: 0),
            waitTime.queuePosition > 0,
            waitTime.queuePosition,
            waitTime.lowestQueuePosition,
        )
        mutableScreenState.update { it.copy(waitTimeBannerType = type) }
    }

    fun getConversation(conversationId: String) = conversationKit.repository.getConversation(conversationId)!!

    /** Uploads [files] to the conversation [conversationId], one after the other. */
    fun uploadFiles(scope: CoroutineScope, files: List<LocalAttachment>, conversationId: String) {
        scope.launch { files.forEach { conversationKit.store.dispatch(Action.UploadAttachment(conversationId, it)) } }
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

    /** The user's typing in the composer, whose events go to the server as the conversation's activities. */
    val eventBus = ConversationEventBus(ProcessLifecycleEventObserver, ProcessLifecycleOwner.get().lifecycleScope, viewModelScope)

    init {
        viewModelScope.launch {
            eventBus.eventFlow.collect {
                dispatchAction(if (it is TypingStarted) SendActivityData(ActivityData.TYPING_START, it.conversationId) else SendActivityData(ActivityData.TYPING_STOP, (it as TypingStopped).conversationId))
            }
        }
    }

    /** The id of the conversation the screen shows, once it has loaded. */
    suspend fun getConversationId(): String = flow { screenState.collect(TokenFilteringCollector(this)) }.first()

    /** The user types in [conversationId]: typing starts at the server, and stops once they paused for the bus's delay. */
    fun handleTyping(conversationId: String) {
        if (!eventBus.hasActiveJob()) eventBus.dispatch(TypingStart(conversationId))
        eventBus.activeJob?.cancel()
        eventBus.activeJob = eventBus.lifecycleScope.launch { eventBus.delayedConversationEvent(conversationId, viewModelScope) }
    }

    /** Loads the page of messages before the oldest one shown (the screen's load-more request). */
    fun handleUploadRequest(request: UploadRequest) = store.loadMore()

    /** A web view action of [size] was clicked: the extension launched by a click. */
    suspend fun sendWebViewSizeAnalytics(size: String) =
        analytics.sendEvent(ConversationExtensionClicked(TriggerType.CLICK.analyticsValue, size))

    /** Works out a postback's status for the screen, off the main thread. */
    val postbackHistoryExtrasReducerService = PostbackHistoryExtrasReducerService(store.itemsBuilder, kotlinx.coroutines.Dispatchers.Default)

    /** Asks the server for the conversation again; [forcedScrolling] scrolls the log to its end. */
    suspend fun refreshConversation(forcedScrolling: Boolean) {
        ViewModelRefreshCollector(this).run()
        if (forcedScrolling) mutableScreenState.update { it.copy(scrollToTheBottom = true) }
    }
}
