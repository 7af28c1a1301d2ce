package zendesk.conversationkit.android.internal

import app.serialization.Message
import conversation.rest.model.Intent
import model.ActivityEvent
import model.PushToken
import model.User

/** What the store asks its processor to do. */
internal sealed class Action {
    data object RefreshUser : Action()
    data class CreateUser(val jwt: String? = null) : Action()
    data object FetchUser : Action()
    data class SendMessage(val conversationId: String, val message: Message) : Action()
    data class UpdateUser(val givenName: String?, val surname: String?, val email: String?) : Action()
    data class PersistData(val data: Map<String, String>) : Action()
    data object ConnectRealtime : Action()
    data class SendActivityData(val conversationId: String, val activityType: String) : Action()
    data class MarkConversationAsRead(val conversationId: String) : Action()
    data class UploadAttachment(val conversationId: String, val attachment: Any) : Action()
    data class CheckUser(val user: User) : Action()
    data class SendPostback(val conversationId: String, val actionId: String) : Action()
    data class RefreshConversation(val conversationId: String) : Action()
    data class PersistPushToken(val pushToken: PushToken) : Action()
    data class PersistClientId(val clientId: String) : Action()
    data class HandleActivityEvent(val activity: ActivityEvent) : Action()
    data class SetConversationFields(val fields: Map<String, Any>) : Action()
    data class SetConversationTags(val tags: List<String>) : Action()
    data object ClearProactiveMessages : Action()
    data object ClearConversationFields : Action()
    data class RemoveProactiveMessage(val id: Int) : Action()
    data object ClearConversationTags : Action()
    data class FetchConversations(val userId: String) : Action()
    data class UpdateLocale(val locale: String) : Action()
    data class CreateConversation(
        val userId: String,
        val intent: Intent = Intent.CONVERSATION_START,
        val metadata: Map<String, String>? = null,
    ) : Action()
    data class ReconnectUser(val userId: String) : Action()
    data class DownloadFile(val conversationId: String, val message: Message) : Action()
    data class GetConversation(val conversationId: String) : Action()
    data class GetConversations(val offset: Int = 0) : Action()
    data class GetProactiveMessage(val id: Int) : Action()
    data object GetPersistedData : Action()
    data class LeaveConversation(val conversationId: String) : Action()
    data class LoadMoreMessages(val conversationId: String, val beforeTimestamp: Double) : Action()
    data class LoginUser(val jwt: String) : Action()
    data object LogoutUser : Action()
    data class MessageReceived(val conversationId: String, val message: Message) : Action()
    data class PrepareMessage(val conversationId: String, val message: Message) : Action()
    data class SendPushToken(val pushToken: PushToken) : Action()
}
