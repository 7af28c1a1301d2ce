package zendesk.conversationkit.android

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import listener.ConversationKitListener
import app.serialization.DeviceIdentity
import app.serialization.EssentialMessageData
import model.PushToken
import model.User
import zendesk.conversationkit.android.internal.AuthenticatedSession
import zendesk.conversationkit.android.internal.ConnectAction
import zendesk.conversationkit.android.internal.ConversationKitStore
import zendesk.conversationkit.android.internal.DeleteConversationAction
import zendesk.conversationkit.android.internal.DeleteMessageAction
import zendesk.conversationkit.android.internal.GetConversationAction
import zendesk.conversationkit.android.internal.GetConversationByIdAction
import zendesk.conversationkit.android.internal.GetConversationsAction
import zendesk.conversationkit.android.internal.GetMessageAtAction
import zendesk.conversationkit.android.internal.LoadHistoryAction
import zendesk.conversationkit.android.internal.PostbackAction
import zendesk.conversationkit.android.internal.RegisterPushTokenAction
import zendesk.conversationkit.android.internal.RemoveMessageAction
import zendesk.conversationkit.android.internal.SendCoordinatesAction
import zendesk.conversationkit.android.internal.SendFileAction
import zendesk.conversationkit.android.internal.SendMediaMessageAction
import zendesk.conversationkit.android.internal.SendMessageAction
import zendesk.conversationkit.android.internal.SendQuickReplyAction
import zendesk.conversationkit.android.internal.UnauthenticatedSession
import zendesk.conversationkit.android.internal.UnregisterPushTokenAction
import zendesk.conversationkit.android.internal.UpdateMetadataAction
import zendesk.conversationkit.android.internal.UpdateUserAction
import zendesk.conversationkit.android.internal.UserIdAction
import zendesk.conversationkit.android.internal.metadata.ConversationMetadataService
import zendesk.conversationkit.android.internal.metadata.ConversationMetadataStore

/**
 * Forwards each API call to the store as an action; only sendMessage, getConversations and
 * deleteMessage take the mutex.
 */
class ConversationKitImpl(
    conversationKitStore: ConversationKitStore,
    conversationMetadataService: ConversationMetadataService
) : ConversationKitApi {

    private val store = conversationKitStore
    private val metadataService = conversationMetadataService

    // Serializes the actions that must not run concurrently.
    private val mutex = Mutex()

    /**
     * The mutex is not reentrant: a dispatch that calls back into a locked method here suspends
     * forever.
     */
    override suspend fun sendMessage(message: String): ConversationKitEvent = mutex.withLock { store.dispatch(SendMessageAction(message)) }
    /**
     * Runs without the mutex, so it may overlap the locked actions.
     */
    override suspend fun getConversation() {
        store.dispatch(GetConversationAction)
    }
    /**
     * Locked like sendMessage, so it waits for any send or delete in progress.
     */
    override suspend fun getConversations(): ConversationKitEvent = mutex.withLock { store.dispatch(GetConversationsAction) }
    override suspend fun createConversation(name: String) = store.dispatch(UserIdAction(name))
    override suspend fun updateWaitTimeBanner(conversationId: String) = store.dispatch(ConnectAction(conversationId))
    override suspend fun sendFile(essentialMessageData: EssentialMessageData, conversationId: String) = store.dispatch(SendFileAction(conversationId, essentialMessageData))

    // Returns the stored user of an authenticated session, or null without one.
    override suspend fun getUser(): User? {
        // An unauthenticated session fails the cast and yields null rather than throwing.
        val session = store.state as? AuthenticatedSession ?: return null
        return session.processor.repository.storage.getUser()
    }

    /**
     * Read from the store on every call, never cached here.
     */
    override fun getConfig() = store.config
    /**
     * The single event is wrapped in a one-element list for publish.
     */
    override fun setAuthenticator(event: ProactiveMessageStatusChanged) = store.publish(listOf(event))

    override fun addListener(listener: ConversationKitListener) {
        store.listeners.add(listener)
    }

    override suspend fun fetchMessage() {
        store.dispatch(UpdateUserAction)
    }

    /**
     * Both session types read their own session storage; the result is returned unchanged.
     */
    override suspend fun logoutUser() = when (val state = store.state) {
        is UnauthenticatedSession -> state.sessionStorage.read()
        is AuthenticatedSession -> state.sessionStorage.read()
    }

    // Stops the realtime connection of an authenticated session and drops all listeners.
    override fun invalidate() {
        // Nothing needs stopping for an unauthenticated session, but listeners are still cleared
        // below.
        when (val state = store.state) {
            is AuthenticatedSession -> state.processor.run {
                connectivityObserver.stop()
                // The client disconnects before fayeClient unregisters itself as a listener of its
                // inner client.
                fayeClient.disconnect()
                fayeClient.client.removeListener(fayeClient)
            }
            is UnauthenticatedSession -> Unit
        }
        // Listeners added after this call are not affected.
        store.listeners.clear()
    }

    override suspend fun getMessageAt(index: Int) = store.dispatch(GetMessageAtAction(index))
    override suspend fun sendCoordinates(longitude: String, latitude: Double) = store.dispatch(SendCoordinatesAction(longitude, latitude))
    override suspend fun sendQuickReply(deviceIdentity: DeviceIdentity, conversationId: String) {
        store.dispatch(SendQuickReplyAction(deviceIdentity, conversationId))
    }
    override fun removeListener(listener: ConversationKitListener) {
        // Removes every entry equal to listener, so duplicate registrations go in one call.
        store.listeners.removeAll { it == listener }
    }
    override suspend fun updateMetadata(key: String, value: String) = store.dispatch(UpdateMetadataAction(key, value))
    override suspend fun deleteConversation(conversationId: String) {
        store.dispatch(DeleteConversationAction(conversationId))
    }
    override suspend fun loadHistory(conversationId: Int, beforeDateMillis: Boolean) = store.dispatch(LoadHistoryAction(conversationId, beforeDateMillis))
    override suspend fun removeMessage(messageId: Int) {
        store.dispatch(RemoveMessageAction(messageId))
    }
    override suspend fun sendPostback(messageId: Int?, actionId: String) = store.dispatch(PostbackAction(actionId, messageId))
    override suspend fun registerPushToken(pushToken: PushToken) {
        store.dispatch(RegisterPushTokenAction(pushToken))
    }
    /**
     * Shares the mutex with sendMessage and getConversations, so these three never overlap.
     */
    override suspend fun deleteMessage(messageId: Int?): ConversationKitEvent = mutex.withLock { store.dispatch(DeleteMessageAction(messageId)) }
    /**
     * Each read returns the same metadataService passed to the constructor.
     */
    override val metadataStore: ConversationMetadataStore get() = metadataService
    override suspend fun getConversationById(conversationId: Int?) = store.dispatch(GetConversationByIdAction(conversationId))
    override suspend fun sendMediaMessage(conversationId: String, message: EssentialMessageData) {
        store.dispatch(SendMediaMessageAction(conversationId, message))
    }

    override suspend fun unregisterPushToken() = store.dispatch(UnregisterPushTokenAction)
}
