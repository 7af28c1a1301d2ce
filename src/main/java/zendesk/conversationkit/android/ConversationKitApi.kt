package zendesk.conversationkit.android

import app.serialization.EssentialMessageData
import listener.ConversationKitListener
import model.AppRule
import model.PushToken
import model.User
import zendesk.conversationkit.android.internal.metadata.ConversationMetadataStore

/**
 * The public calls of ConversationKit (ConversationKitApi.java is its decompiled form). Most calls
 * suspend until the store has carried out the action they dispatch.
 */
interface ConversationKitApi {
    fun getConfig(): AppRule

    suspend fun loginUser(jwt: String): ConversationKitResult

    suspend fun logout(): ConversationKitResult

    suspend fun getConversation()

    suspend fun getConversationById(conversationId: Int?): ConversationKitResult

    suspend fun getUser(): User?

    suspend fun getMessageAt(index: Int): ConversationKitResult

    suspend fun fetchMessage()

    val metadataStore: ConversationMetadataStore

    suspend fun updateMetadata(key: String, value: String): ConversationKitResult

    fun invalidate()

    suspend fun updateWaitTimeBanner(conversationId: String): ConversationKitResult

    suspend fun loadHistory(conversationId: Int, beforeDateMillis: Boolean): ConversationKitResult

    suspend fun createConversation(name: String): ConversationKitResult

    suspend fun deleteConversation(conversationId: String)

    suspend fun logoutUser(): User?

    suspend fun deleteMessage(messageId: Int?): ConversationKitResult

    suspend fun sendMediaMessage(conversationId: String, message: EssentialMessageData)

    suspend fun sendFile(essentialMessageData: EssentialMessageData, conversationId: String): ConversationKitResult

    suspend fun sendQuickReply(deviceIdentity: String, conversationId: String)

    suspend fun sendPostback(messageId: Int?, actionId: String): ConversationKitResult

    suspend fun sendCoordinates(longitude: String, latitude: Double): ConversationKitResult

    fun addListener(listener: ConversationKitListener)

    fun setAuthenticator(event: ProactiveMessageStatusChanged)

    fun removeListener(listener: ConversationKitListener)

    suspend fun removeMessage(messageId: Int)

    suspend fun registerPushToken(pushToken: PushToken)

    suspend fun unregisterPushToken(): ConversationKitResult
}
