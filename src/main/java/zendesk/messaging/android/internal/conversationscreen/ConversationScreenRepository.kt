package zendesk.messaging.android.internal.conversationscreen

import app.serialization.EssentialMessageData
import activity.ActivityData
import kotlinx.coroutines.Dispatchers
import zendesk.conversationkit.android.ConversationKitImpl
import zendesk.conversationkit.android.internal.Action

/**
 * What [ConversationScreenActionContinuation] sends a message through: the SDK's store, and the
 * screen's copy of the conversation, rebuilt once the message is on its way.
 */
internal class ConversationScreenRepository(conversationKit: ConversationKitImpl, screenStore: ConversationScreenStore) {
    val messageSender = MessageSender(conversationKit)
    val cache = Cache(screenStore)

    class MessageSender(private val conversationKit: ConversationKitImpl) {
        suspend fun sendMessage(message: EssentialMessageData, conversationId: String) {
            conversationKit.store.dispatch(Action.PrepareMessage(conversationId, message))
        }
    }

    class Cache(private val screenStore: ConversationScreenStore) {
        val dispatcher = Dispatchers.Default

        fun updateConversation(conversationId: String) {
            if (screenStore.state.value.conversation?.id == conversationId) screenStore.update()
        }
    }

    private val conversationKit = conversationKit

    /** Sends the user's [activityData] (typing, read) to the conversation [conversationId] on the server. */
    suspend fun sendActivityData(activityData: ActivityData, conversationId: String) =
        conversationKit.sendQuickReply(activityData.value, conversationId)
}
