/*
 * Implements ConversationKitApi by turning each call into an Action, dispatching it to the store
 * taken from dependencies, and converting the returned Effect with resultOf. resultOf passes on
 * the result carried by the result-bearing effect types and gives Success(Unit) for any other
 * effect. Several methods drop the effect and return Unit. loginUser, logout and deleteMessage
 * share one mutex, so each waits for the others, while every other call runs without the lock.
 * Listeners live in the store's list; invalidate clears that list after stopping the connectivity
 * observer and disconnecting the faye client.
 */
package zendesk.conversationkit.android

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import listener.ConversationKitListener
import app.serialization.EssentialMessageData
import model.AppRule
import model.PushToken
import model.User
import zendesk.conversationkit.android.internal.Action
import zendesk.conversationkit.android.internal.ConversationKitDependencies
import zendesk.conversationkit.android.internal.Effect
import zendesk.conversationkit.android.internal.metadata.ConversationMetadataService
import zendesk.conversationkit.android.internal.metadata.ConversationMetadataStore

/**
 * The constructor is internal, so only code in this module can build an instance; config and the
 * metadata service are fixed for the object's lifetime.
 */
class ConversationKitImpl internal constructor(
    private val dependencies: ConversationKitDependencies,
    private val config: AppRule,
    conversationMetadataService: ConversationMetadataService
) : ConversationKitApi {

    /**
     * Read once at construction; every dispatch, publish and listener change goes through this
     * single store.
     */
    internal val store = dependencies.store
    /**
     * Unlike store, this getter reads dependencies.repository again on each access instead of
     * caching it.
     */
    internal val repository get() = dependencies.repository
    private val metadataService = conversationMetadataService

    // Serializes the actions that must not run concurrently.
    private val mutex = Mutex()

    /**
     * Holding the mutex makes a login wait until any running logout or deleteMessage has finished,
     * and blocks them in turn.
     */
    override suspend fun loginUser(jwt: String): ConversationKitResult = mutex.withLock { resultOf(store.dispatch(Action.LoginUser(jwt))) }
    /**
     * Dispatches ConnectRealtime and ignores the effect, so the caller gets no outcome.
     */
    override suspend fun getConversation() {
        store.dispatch(Action.ConnectRealtime)
    }
    override suspend fun logout(): ConversationKitResult = mutex.withLock { resultOf(store.dispatch(Action.LogoutUser)) }
    /**
     * Runs without the mutex, so it can overlap with a login or logout in progress.
     */
    override suspend fun createConversation(name: String) = resultOf(store.dispatch(Action.CreateConversation(name)))
    override suspend fun updateWaitTimeBanner(conversationId: String) = resultOf(store.dispatch(Action.RefreshConversation(conversationId)))
    /**
     * The conversation id goes first to SendMessage, the reverse of this method's parameter order.
     */
    override suspend fun sendFile(essentialMessageData: EssentialMessageData, conversationId: String) = resultOf(store.dispatch(Action.SendMessage(conversationId, essentialMessageData)))

    // Returns the stored user of an authenticated session, or null without one.
    override suspend fun getUser(): User? = dependencies.repository.userStore.findUser()

    override fun getConfig() = config
    /**
     * Hands the event to store.publish wrapped in a one-element list; no action is dispatched and
     * nothing is returned.
     */
    override fun setAuthenticator(event: ProactiveMessageStatusChanged) = store.publish(listOf(event))

    override fun addListener(listener: ConversationKitListener) {
        store.listeners.add(listener)
    }

    /**
     * Dispatches RefreshUser and discards the effect.
     */
    override suspend fun fetchMessage() {
        store.dispatch(Action.RefreshUser)
    }

    /**
     * The stored user, read from the user store; null without one.
     */
    override suspend fun logoutUser(): User? = dependencies.repository.userStore.findUser()

    // Stops the realtime connection of an authenticated session and drops all listeners.
    override fun invalidate() {
        // Works on the dependencies directly, without the mutex or any dispatched action.
        dependencies.run {
            connectivityObserver.stop()
            fayeClient.disconnect()
        }
        store.listeners.clear()
    }

    override suspend fun getMessageAt(index: Int) = resultOf(store.dispatch(Action.GetProactiveMessage(index)))
    /**
     * The longitude string and latitude double reach LoadMoreMessages in that order.
     */
    override suspend fun sendCoordinates(longitude: String, latitude: Double) = resultOf(store.dispatch(Action.LoadMoreMessages(longitude, latitude)))
    override suspend fun sendQuickReply(deviceIdentity: String, conversationId: String) {
        store.dispatch(Action.SendActivityData(conversationId, deviceIdentity))
    }
    override fun removeListener(listener: ConversationKitListener) {
        // Removes every entry equal to listener, not only the first.
        store.listeners.removeAll { it == listener }
    }
    override suspend fun updateMetadata(key: String, value: String) = resultOf(store.dispatch(Action.SendPostback(key, value)))
    override suspend fun deleteConversation(conversationId: String) {
        store.dispatch(Action.LeaveConversation(conversationId))
    }
    override suspend fun loadHistory(conversationId: Int, beforeDateMillis: Boolean) = resultOf(store.dispatch(Action.GetConversations(conversationId)))
    override suspend fun removeMessage(messageId: Int) {
        store.dispatch(Action.RemoveProactiveMessage(messageId))
    }
    override suspend fun sendPostback(messageId: Int?, actionId: String) = resultOf(store.dispatch(Action.GetConversation(actionId)))
    /**
     * The effect is ignored, so a failed token upload is not reported to the caller.
     */
    override suspend fun registerPushToken(pushToken: PushToken) {
        store.dispatch(Action.SendPushToken(pushToken))
    }
    /**
     * Under the mutex this dispatches CreateUser with no arguments; resultOf maps a
     * CreateUserResult effect to its result.
     */
    override suspend fun deleteMessage(messageId: Int?): ConversationKitResult = mutex.withLock { resultOf(store.dispatch(Action.CreateUser())) }
    /**
     * Exposes the same service passed to the constructor, seen through the store interface.
     */
    override val metadataStore: ConversationMetadataStore get() = metadataService
    /**
     * A null id becomes 0, so getConversationById(null) dispatches GetConversations(0).
     */
    override suspend fun getConversationById(conversationId: Int?) = resultOf(store.dispatch(Action.GetConversations(conversationId ?: 0)))
    override suspend fun sendMediaMessage(conversationId: String, message: EssentialMessageData) {
        store.dispatch(Action.PrepareMessage(conversationId, message))
    }

    /**
     * For an effect type outside resultOf's list, the caller receives Success(Unit).
     */
    override suspend fun unregisterPushToken() = resultOf(store.dispatch(Action.GetPersistedData))

    /** The outcome an effect carries, or Success(Unit) for one without. */
    private fun resultOf(effect: Effect): ConversationKitResult = when (effect) {
        is Effect.LoginUserResult -> effect.result
        is Effect.UserAlreadyLoggedIn -> effect.result
        is Effect.LogoutUserResult -> effect.result
        is Effect.CreateUserResult -> effect.result
        is Effect.CreateConversationResult -> effect.result
        is Effect.RefreshConversationResult -> effect.result
        is Effect.SendMessageResult -> effect.result
        is Effect.GetConversationResult -> effect.result
        is Effect.GetConversationsResult -> effect.result
        is Effect.LoadMoreMessagesResult -> effect.result
        is Effect.ProactiveMessageResult -> effect.result
        is Effect.UserAccessRevoked -> effect.result
        else -> ConversationKitResult.Success(Unit)
    }
}
