package zendesk.conversationkit.android.internal

import app.serialization.FailedMessage
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listener.ConversationKitListener
import model.User
import zendesk.conversationkit.android.internal.user.data.UserRepository
import zendesk.conversationkit.android.ActivityEventReceived
import zendesk.conversationkit.android.ConversationAddedFailure
import zendesk.conversationkit.android.ConversationAddedSuccess
import zendesk.conversationkit.android.ConversationKitResult
import zendesk.conversationkit.android.ConversationUpdated
import zendesk.conversationkit.android.MessageReceived
import zendesk.conversationkit.android.MessageUpdated
import zendesk.conversationkit.android.OpenFileAttachment
import zendesk.conversationkit.android.SendMessageFailed
import zendesk.conversationkit.android.UserAccessRevoked
import zendesk.conversationkit.android.UserServedByAgent
import zendesk.conversationkit.android.UserUpdated

/**
 * Runs each action through the processor, tells the listeners what came of it, and dispatches the
 * actions that follow: a prepared message is sent, a new conversation or login opens the realtime
 * connection, and after a reconnect the messages that failed to send are sent again.
 */
internal class ConversationKitStore(private val coroutineScope: CoroutineScope, private val repository: UserRepository) {
    lateinit var processor: ActionProcessor
    /** In the order they were added; ConversationKitImpl.removeListener removes entries while others publish. */
    val listeners = ConcurrentLinkedQueue<ConversationKitListener>()

    suspend fun dispatch(action: Action): Effect {
        val effect = processor.process(action)
        if (effect is Effect.SendMessageResult && effect.result is ConversationKitResult.Failure) {
            runCatching { repository.addPendingMessage(effect.conversationId, effect.message) }
        }
        publish(eventsOf(effect))
        followUps(effect).forEach { next -> coroutineScope.launch { dispatch(next) } }
        return effect
    }

    fun publish(events: List<ConversationKitResult>) {
        events.forEach { event -> listeners.forEach { it.onEvent(event) } }
    }

    private fun eventsOf(effect: Effect): List<ConversationKitResult> = when (effect) {
        is Effect.MessageReceived -> listOfNotNull(
            MessageReceived(effect.message, effect.conversationId),
            if (effect.servedByAgent) UserServedByAgent(effect.conversationId, effect.message) else null,
        )
        is Effect.MessagePrepared -> listOf(MessageReceived(effect.message, effect.conversationId))
        is Effect.SendMessageResult -> listOfNotNull(
            (effect.result as? ConversationKitResult.Failure)?.let { SendMessageFailed(it.cause) },
            MessageUpdated(effect.message, effect.conversationId),
        )
        is Effect.CreateConversationResult -> listOf(
            when (val result = effect.result) {
                is ConversationKitResult.Success<*> -> ConversationAddedSuccess(result.value as app.serialization.Conversation)
                is ConversationKitResult.Failure -> ConversationAddedFailure(result.cause)
                else -> result
            },
        )
        is Effect.RefreshConversationResult -> listOfNotNull(
            ((effect.result as? ConversationKitResult.Success<*>)?.value as? app.serialization.Conversation)?.let { ConversationUpdated(it) },
        )
        is Effect.ActivityEventReceived -> listOf(ActivityEventReceived(effect.activity))
        is Effect.FileDownloaded -> listOf(OpenFileAttachment(effect.file, effect.conversationId))
        is Effect.LoginUserResult, is Effect.FetchUserResult, is Effect.CreateUserResult, is Effect.UserAlreadyLoggedIn ->
            listOfNotNull(userOf(effect)?.let { UserUpdated(it) })
        is Effect.UserAccessRevoked -> listOfNotNull((effect.result as? ConversationKitResult.Failure)?.let { UserAccessRevoked(it.cause) })
        else -> emptyList()
    }

    private fun userOf(effect: Effect): User? {
        val result = when (effect) {
            is Effect.LoginUserResult -> effect.result
            is Effect.FetchUserResult -> effect.result
            is Effect.CreateUserResult -> effect.result
            is Effect.UserAlreadyLoggedIn -> effect.result
            else -> null
        }
        return (result as? ConversationKitResult.Success<*>)?.value as? User
    }

    private fun followUps(effect: Effect): List<Action> = when (effect) {
        is Effect.LoginRequired -> listOf(Action.LoginUser(effect.jwt))
        is Effect.MessagePrepared -> listOf(Action.SendMessage(
            effect.conversationId,
            if (effect.shouldSendFields) effect.message.copy(metadata = effect.message.metadata.orEmpty() + effect.fields) else effect.message,
        ))
        is Effect.CreateConversationResult -> if (effect.result is ConversationKitResult.Success<*>) listOf(Action.ConnectRealtime) else emptyList()
        is Effect.ReconnectUserResult -> repository.userStore.conversations.values.flatMap { conversation ->
            conversation.messages.filter { it.status is FailedMessage }.map { Action.SendMessage(conversation.id, it) }
        }
        else -> emptyList()
    }
}
