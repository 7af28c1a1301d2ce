package zendesk.conversationkit.android.internal

import app.serialization.Conversation
import app.serialization.Message
import java.io.File
import model.ActivityEvent
import model.PushToken
import model.User
import zendesk.conversationkit.android.ConversationKitResult

/** What came of an action; the store turns each into state and events for its listeners. */
internal sealed class Effect {
    data object None : Effect()
    data class CreateUserResult(val result: ConversationKitResult, val persist: Boolean, val pendingAction: Action?) : Effect()
    data class FetchUserResult(val result: ConversationKitResult, val pendingAction: Action?) : Effect()
    data class SendMessageResult(
        val result: ConversationKitResult,
        val conversationId: String,
        val message: Message,
        val conversation: Conversation?,
    ) : Effect()
    data class UpdateUserResult(val result: ConversationKitResult) : Effect()
    data class LoginRequired(val jwt: String) : Effect()
    data class RefreshConversationResult(val result: ConversationKitResult, val conversationId: String) : Effect()
    data class PushTokenPersisted(val pushToken: PushToken) : Effect()
    data class ClientIdPersisted(val clientId: String) : Effect()
    data class ActivityEventReceived(val activity: ActivityEvent, val conversation: Conversation?) : Effect()
    data class FetchConversationsResult(val result: ConversationKitResult) : Effect()
    data class UpdateLocaleResult(val result: ConversationKitResult) : Effect()
    data class CreateConversationResult(val result: ConversationKitResult) : Effect()
    data class ReconnectUserResult(val result: ConversationKitResult, val user: User) : Effect()
    data class MessageUpdated(val conversation: Conversation) : Effect()
    data class FileDownloaded(val file: File, val conversationId: String) : Effect()
    data class GetConversationResult(val result: ConversationKitResult, val stored: Boolean) : Effect()
    data class GetConversationsResult(val result: ConversationKitResult) : Effect()
    data class ProactiveMessageResult(val result: ConversationKitResult) : Effect()
    data class PersistedDataResult(val data: Map<String, String>?) : Effect()
    data class LeaveConversationResult(val result: ConversationKitResult) : Effect()
    data class LoadMoreMessagesResult(
        val conversationId: String,
        val conversation: Conversation?,
        val beforeTimestamp: Double,
        val result: ConversationKitResult,
    ) : Effect()
    data class LoginUserResult(val result: ConversationKitResult) : Effect()
    data class UserAlreadyLoggedIn(val result: ConversationKitResult) : Effect()
    data class LogoutUserResult(val result: ConversationKitResult) : Effect()
    data class UserAccessRevoked(val result: ConversationKitResult) : Effect()
    data class MessageReceived(
        val message: Message,
        val conversationId: String,
        val conversation: Conversation,
        val servedByAgent: Boolean,
    ) : Effect()
    data class MessagePrepared(
        val message: Message,
        val conversationId: String,
        val conversation: Conversation?,
        val shouldSendFields: Boolean,
        val fields: Map<String, Any>,
    ) : Effect()
    data class SendPushTokenResult(val result: ConversationKitResult) : Effect()
}

/** Carries out the actions of the store. */
internal interface ActionProcessor {
    suspend fun process(action: Action): Effect
}
