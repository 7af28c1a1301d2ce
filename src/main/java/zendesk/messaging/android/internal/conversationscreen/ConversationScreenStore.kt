package zendesk.messaging.android.internal.conversationscreen

import ak.LoadState2
import app.serialization.Conversation
import app.serialization.EssentialMessageData
import app.serialization.FailedMessage
import app.serialization.Message
import app.serialization.ReplyAction
import app.serialization.TextMessage
import app.serialization.Element
import app.serialization.FormResponse
import app.serialization.AuthorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listener.ConversationKitListener
import messaging.screen.Conversation as ConversationScreen
import messaging.screen.MessagingScreenAction
import messaging.screen.NewConversation
import messagelog.ActiveTypingUser
import model.User
import labels.LabelProvider
import formatting.TimestampFormatter
import receipts.MessageReceiptFactory
import typing.TypingUser
import zendesk.conversationkit.android.ActivityEventReceived
import zendesk.conversationkit.android.ConnectionStatus
import zendesk.conversationkit.android.ConnectionStatusChanged
import zendesk.conversationkit.android.ConversationKitImpl
import zendesk.conversationkit.android.ConversationKitResult
import zendesk.conversationkit.android.ConversationUpdated
import zendesk.conversationkit.android.MessageReceived
import zendesk.conversationkit.android.MessageUpdated
import zendesk.conversationkit.android.OpenFileAttachment
import zendesk.conversationkit.android.internal.Action
import zendesk.conversationkit.android.internal.Effect

/**
 * Keeps the state of one conversation screen: loads the conversation it opens on (creating the
 * user and the conversation when there is none), sends the user's messages and follows the
 * store's events for that conversation.
 */
internal class ConversationScreenStore(
    private val conversationKit: ConversationKitImpl,
    private val scope: CoroutineScope,
    private val viewModel: ConversationScreenViewModel,
) {
    private val store get() = conversationKit.store
    private val repository get() = conversationKit.repository
    val state = MutableStateFlow(ConversationScreenState())
    /** Where the messages that were unread when the conversation opened begin, for the new messages divider. */
    private var newMessagesDividerDate: java.util.Date? = null
    val itemsBuilder = ConversationItemsBuilder(MessageReceiptFactory(viewModel.fileInfoResolver.context), LabelProvider(viewModel.fileInfoResolver.context), TimestampFormatter(), System::currentTimeMillis, { java.util.UUID.randomUUID().toString() }, kotlinx.coroutines.Dispatchers.Default)

    private val listener = ConversationKitListener { event ->
        val id = state.value.conversation?.id ?: return@ConversationKitListener
        when (event) {
            is MessageReceived -> if (event.conversationId == id) update()
            is MessageUpdated -> if (event.conversationId == id) update()
            is ConversationUpdated -> if (event.conversation.id == id) update()
            is OpenFileAttachment -> scope.launch { AttachmentEventHandler(event, viewModel)() }
            is ConnectionStatusChanged -> if (event.connectionStatus == ConnectionStatus.CONNECTED_REALTIME) scope.launch { viewModel.forcedScroll(true) }
            is ActivityEventReceived -> if (event.activityEvent.conversationId == id && event.activityEvent.appUserId != repository.userStore.findUser()?.id) {
                val typing = if (event.activityEvent.type == "typing:start") ActiveTypingUser(null) else TypingUser.None
                state.update { it.copy(typingUser = typing) }
                update()
            }
        }
    }

    /** Loads the conversation that [screen] names, then follows it. */
    fun restoreState(screen: MessagingScreenAction) {
        state.update { it.copy(status = FetchState.LOADING) }
        scope.launch {
            val conversation = runCatching { fetchPage(screen) }.getOrNull()
            if (conversation == null) {
                state.update { it.copy(status = FetchState.FAILED) }
                return@launch
            }
            store.listeners.add(listener)
            newMessagesDividerDate = conversation.myself?.takeIf { it.unreadCount > 0 }?.let { it.lastRead ?: java.util.Date(0) }
            state.update { it.copy(status = FetchState.SUCCESS, title = conversation.displayName.orEmpty()) }
            update(conversation)
        }
    }

    private suspend fun fetchPage(screen: MessagingScreenAction): Conversation {
        val user = repository.userStore.findUser() ?: value<User>((store.dispatch(Action.CreateUser()) as Effect.CreateUserResult).result)
        val id = when (screen) {
            is ConversationScreen -> screen.id
            is NewConversation -> null
            else -> user.conversations.sortedWith(SortComparator(0)).firstOrNull()?.id
        } ?: return value((store.dispatch(Action.CreateConversation(user.id)) as Effect.CreateConversationResult).result)
        val conversation = value<Conversation>((store.dispatch(Action.RefreshConversation(id)) as Effect.RefreshConversationResult).result)
        store.dispatch(Action.ConnectRealtime)
        return conversation
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> value(result: ConversationKitResult): T = when (result) {
        is ConversationKitResult.Failure -> throw result.cause
        else -> (result as ConversationKitResult.Success<T>).value
    }

    /** Sends the text of [event] to the conversation; a quick reply carries its payload. */
    fun sendMessage(event: SendTextMessage) {
        val id = state.value.conversation?.id ?: return
        state.update { it.copy(composerText = "") }
        val message = EssentialMessageData.create(TextMessage(event.textMessage, payload = event.payload))
        scope.launch { ConversationScreenActionContinuation(viewModel, id, event, message)() }
    }

    /** Sends the postback [actionId] of a button the user tapped. */
    fun sendPostback(actionId: String) {
        val id = state.value.conversation?.id ?: return
        scope.launch {
            UpdateActionStatusCoroutine(viewModel, actionId, ResultState.LOADING, null).invoke()
            store.dispatch(Action.SendPostback(id, actionId))
            UpdateActionStatusCoroutine(viewModel, actionId, ResultState.SUCCESS, null).invoke()
        }
    }

    /** Sends the [fields] the user filled in as the response to the form of [form]. */
    fun sendFormResponse(form: Message, fields: List<Element>) {
        val id = state.value.conversation?.id ?: return
        scope.launch { store.dispatch(Action.PrepareMessage(id, EssentialMessageData.create(FormResponse(form.id, fields)))) }
    }

    /** Downloads the file of [message]; it is opened once it is there. */
    fun downloadFile(message: Message) {
        val id = state.value.conversation?.id ?: return
        scope.launch { store.dispatch(Action.DownloadFile(id, message)) }
    }

    /** Loads the page of messages before the oldest one shown. */
    fun loadMore() {
        val conversation = state.value.conversation ?: return
        val oldest = conversation.messages.firstOrNull() ?: return
        state.update { it.copy(loadMoreStatus = LoadState2.LOADING) }
        update()
        scope.launch {
            val effect = store.dispatch(Action.LoadMoreMessages(conversation.id, oldest.ageSeconds))
            val failed = effect is Effect.LoadMoreMessagesResult && effect.result is ConversationKitResult.Failure
            state.update { it.copy(loadMoreStatus = if (failed) LoadState2.FAILED else LoadState2.NONE) }
            update()
        }
    }

    /** Rebuilds the message log from the stored conversation. */
    fun update(conversation: Conversation? = state.value.conversation?.id?.let { repository.getConversation(it) }) {
        conversation ?: return
        val me = repository.userStore.findUser()?.id
        state.update { current ->
            current.copy(
                conversation = conversation,
                messageLog = itemsBuilder.buildItems(conversation, newMessagesDividerDate, current.typingUser, current.loadMoreStatus, null).filterIsInstance<MessagingItem>(),
                blockChatInput = (conversation.messages.lastOrNull()?.content?.blockChatInput) == true,
            )
        }
    }

    fun clear() {
        store.listeners.remove(listener)
    }

    /** Asks the server for the conversation shown again; its ConversationUpdated event rebuilds the log. */
    suspend fun refreshMessages() {
        val id = state.value.conversation?.id ?: return
        store.dispatch(Action.RefreshConversation(id))
    }
}
