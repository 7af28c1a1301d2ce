package zendesk.conversationkit.android.internal

import org.robolectric.RuntimeEnvironment
import app.auth.AuthApi
import app.serialization.Conversation
import app.serialization.EssentialMessageData
import app.serialization.FailedMessage
import app.serialization.Sent
import app.serialization.TextMessage
import conversation.rest.model.settings.model.SerializerFactory
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import model.User
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import zendesk.conversationkit.android.ConnectionStatus
import zendesk.conversationkit.android.ConnectionStatusChanged
import zendesk.conversationkit.android.ConversationKitResult
import zendesk.conversationkit.android.MessageReceived
import zendesk.conversationkit.android.MessageUpdated
import zendesk.conversationkit.android.UserAccessRevoked
import zendesk.conversationkit.android.internal.attachments.AttachmentsDownloadCoordinator
import zendesk.conversationkit.android.internal.attachments.AttachmentsDownloadReceiver
import zendesk.conversationkit.android.internal.faye.FayeClient
import zendesk.conversationkit.android.internal.faye.SunCoFayeClient
import zendesk.conversationkit.android.internal.metadata.MetadataManager
import zendesk.conversationkit.android.internal.rest.SunCoRestService
import zendesk.conversationkit.android.internal.user.UserActionProcessor2
import zendesk.conversationkit.android.internal.user.UserAuthenticationErrorHandler
import zendesk.conversationkit.android.internal.user.data.LocalStorage
import zendesk.conversationkit.android.internal.user.data.UserRepository
import zendesk.conversationkit.android.internal.user.data.UserStore
import zendesk.standin.MessagingServer

@RunWith(RobolectricTestRunner::class)
class ConversationKitStoreTest {
    private val server = MessagingServer().start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        serializersModule = SerializersModule { contextual(SerializerFactory) }
    }
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
    private val repository = UserRepository(
        retrofit.create(SunCoRestService::class.java), retrofit.create(AuthApi::class.java),
        server.appId, server.integrationId, LocalStorage(UserStore()),
    )
    private val faye = SunCoFayeClient(FayeClient(scope), repository, scope, json)
    private val store = ConversationKitStore(scope, repository).also { store ->
        store.processor = UserActionProcessor2(
            repository, faye, MetadataManager(),
            AttachmentsDownloadCoordinator(RuntimeEnvironment.getApplication(), scope, AttachmentsDownloadReceiver(scope)),
            UserAuthenticationErrorHandler(repository) { faye }, ConnectivityObservable(null),
        )
        faye.store = store
    }
    private val events = LinkedBlockingQueue<ConversationKitResult>().also { queue -> store.listeners.add { queue.add(it) } }

    @After
    fun stop() = server.shutdown()

    private fun jwt(externalId: String, exp: Long = System.currentTimeMillis() / 1000 + 3600): String {
        val b64 = { s: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray()) }
        return b64("""{"alg":"HS256"}""") + "." + b64("""{"external_id":"$externalId","exp":$exp}""") + ".sig"
    }

    private inline fun <reified T> next(match: (T) -> Boolean = { true }): T {
        while (true) {
            val event = events.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no ${T::class.simpleName}")
            if (event is T && match(event)) return event
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> value(result: ConversationKitResult) = ((result as? ConversationKitResult.Failure)?.cause?.let { throw it }).let { (result as ConversationKitResult.Success<T>).value }

    @Test
    fun loginConverseInRealTimeAndLogout() = runBlocking {
        val login = store.dispatch(Action.LoginUser(jwt("u1"))) as Effect.LoginUserResult
        val user = value<User>(login.result)
        assertEquals("u1", user.externalId)
        next<ConnectionStatusChanged> { it.connectionStatus == ConnectionStatus.CONNECTED_REALTIME }

        val created = store.dispatch(Action.CreateConversation(user.id)) as Effect.CreateConversationResult
        val conversation = value<Conversation>(created.result)
        store.dispatch(Action.PrepareMessage(conversation.id, EssentialMessageData.create(TextMessage("hi"))))
        next<MessageReceived> { (it.message.content as? TextMessage)?.text == "hi" && it.message.remoteId != null }
        assertEquals("hi", server.conversations[conversation.id]!!.messages.single()["text"]!!.jsonPrimitive.content)

        server.postAsBusiness(conversation.id, "hello from an agent")
        next<MessageReceived> { (it.message.content as? TextMessage)?.text == "hello from an agent" }
        assertEquals(2, repository.getConversation(conversation.id)!!.messages.size)

        val logout = store.dispatch(Action.LogoutUser) as Effect.LogoutUserResult
        assertEquals(ConversationKitResult.Success(Unit), logout.result)
        assertNull(repository.userStore.findUser())
    }

    @Test
    fun refusedCallLogsInAgainOnceAndAnExpiredJwtRevokesTheUser() = runBlocking {
        val user = value<User>((store.dispatch(Action.LoginUser(jwt("u2"))) as Effect.LoginUserResult).result)
        server.rejectNext(401)
        assertEquals(user.id, value<User>((store.dispatch(Action.FetchUser) as Effect.FetchUserResult).result).id)
        assertEquals(2, server.requests.count { it.endsWith("/login") })

        store.dispatch(Action.LoginUser(jwt("u3", System.currentTimeMillis() / 1000 + 1)))
        Thread.sleep(2100)
        assertTrue(store.dispatch(Action.FetchUser) is Effect.UserAccessRevoked)
        assertEquals(4, server.requests.count { it.endsWith("/login") })
        next<UserAccessRevoked>()
        assertNull(repository.userStore.findUser())
    }

    @Test
    fun reconnectResendsFailedMessageAndFetchesMissedOnes() = runBlocking {
        val user = value<User>((store.dispatch(Action.LoginUser(jwt("u4"))) as Effect.LoginUserResult).result)
        val conversation = value<Conversation>((store.dispatch(Action.CreateConversation(user.id)) as Effect.CreateConversationResult).result)
        next<ConnectionStatusChanged> { it.connectionStatus == ConnectionStatus.CONNECTED_REALTIME }
        server.rejectNext(500)
        store.dispatch(Action.SendMessage(conversation.id, EssentialMessageData.create(TextMessage("lost"))))
        assertTrue(repository.getConversation(conversation.id)!!.messages.single().status is FailedMessage)

        server.dropRealtime()
        next<ConnectionStatusChanged> { it.connectionStatus == ConnectionStatus.DISCONNECTED }
        server.postAsBusiness(conversation.id, "while you were away")
        next<MessageUpdated> { (it.message.content as TextMessage).text == "lost" && it.message.status is Sent }
        val messages = repository.getConversation(conversation.id)!!.messages
        assertEquals(setOf("while you were away", "lost"), messages.map { (it.content as TextMessage).text }.toSet())
        assertTrue(messages.all { it.status is Sent })
        assertEquals(2, server.conversations[conversation.id]!!.messages.size)
    }
}
