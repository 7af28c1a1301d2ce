package zendesk.conversationkit.android.internal

import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import app.serialization.Carousel
import app.serialization.Conversation
import app.serialization.Email
import app.serialization.FieldOption
import app.serialization.Form
import app.serialization.FormResponse
import app.serialization.Link
import app.serialization.ProactiveMessage
import listener.ConversationKitListener
import model.ConversationOpenedStatus
import zendesk.conversationkit.android.ConversationKitInitializer
import zendesk.conversationkit.android.ProactiveMessageStatusChanged
import zendesk.conversationkit.android.SessionToken
import app.serialization.SelectElement
import app.serialization.EssentialMessageData
import app.serialization.FailedMessage
import app.serialization.FileContent
import files.LocalAttachment
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import app.serialization.Sent
import app.serialization.Text
import app.serialization.TextMessage
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import model.PushToken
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
import zendesk.conversationkit.android.ActivityEventReceived
import zendesk.conversationkit.android.ConnectionStatusChanged
import zendesk.conversationkit.android.ConversationKitResult
import zendesk.conversationkit.android.MessageReceived
import zendesk.conversationkit.android.MessageUpdated
import zendesk.conversationkit.android.UserAccessRevoked
import zendesk.android.settings.internal.SettingsRestClient
import zendesk.android.settings.internal.SettingsRestService
import zendesk.standin.MessagingServer

@RunWith(RobolectricTestRunner::class)
class ConversationKitStoreTest {
    private val server = MessagingServer().start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val appRule = runBlocking {
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())).build()
        SettingsRestClient(retrofit.create(SettingsRestService::class.java)).fetchAppRule(server.channelKey)
    }
    private val dependencies = ConversationKitDependencies(RuntimeEnvironment.getApplication(), appRule, scope)
    private val repository = dependencies.repository
    private val store = dependencies.store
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
    fun initializeLoginConverseInRealTimeAndLogout() = runBlocking {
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
    fun fiveMessagesPostedAtOnceAllArriveInTheirOrder() = runBlocking {
        val user = value<User>((store.dispatch(Action.LoginUser(jwt("u11"))) as Effect.LoginUserResult).result)
        val conversation = value<Conversation>((store.dispatch(Action.CreateConversation(user.id)) as Effect.CreateConversationResult).result)
        next<ConnectionStatusChanged> { it.connectionStatus == ConnectionStatus.CONNECTED_REALTIME }
        repeat(5) { server.postAsBusiness(conversation.id, "m$it") }
        repeat(5) { next<MessageReceived>() }
        assertEquals((0..4).map { "m$it" }, repository.getConversation(conversation.id)!!.messages.map { (it.content as TextMessage).text })
    }

    @Test
    fun startedOfflineTheReconnectHookRunsWhenTheNetworkComes() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setDefaultNetworkActive(false)
        var reconnects = 0
        ConnectivityObservable(manager) { reconnects++ }.startObserving()
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        assertEquals(1, reconnects)
    }

    @Test
    fun refusedCallLogsInAgainOnceAndAnExpiredJwtRevokesTheUser() = runBlocking {
        val user = value<User>((store.dispatch(Action.LoginUser(jwt("u2"))) as Effect.LoginUserResult).result)
        server.rejectNext(401)
        assertEquals(user.id, value<User>((store.dispatch(Action.FetchUser) as Effect.FetchUserResult).result).id)
        assertEquals(2, server.requests.count { it.endsWith("/login") })

        // Over 1 s left for the login whatever the clock's milliseconds; expired before the sleep ends.
        store.dispatch(Action.LoginUser(jwt("u3", System.currentTimeMillis() / 1000 + 2)))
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

    @Test
    fun fileUploadAndPostbackReachTheConversation() = runBlocking {
        val user = value<User>((store.dispatch(Action.LoginUser(jwt("u5"))) as Effect.LoginUserResult).result)
        val conversation = value<Conversation>((store.dispatch(Action.CreateConversation(user.id)) as Effect.CreateConversationResult).result)
        next<ConnectionStatusChanged> { it.connectionStatus == ConnectionStatus.CONNECTED_REALTIME }
        val file = File.createTempFile("note", ".txt").apply { writeText("hello file") }
        store.dispatch(Action.UploadAttachment(conversation.id, LocalAttachment(file.toURI().toString(), "note.txt", file.length(), "text/plain")))
        val content = next<MessageReceived> { it.message.content is FileContent }.message.content as FileContent
        assertEquals("note.txt", content.fileName)
        assertEquals("hello file", OkHttpClient().newCall(Request.Builder().url(content.mediaUrl).build()).execute().use { it.body!!.string() })

        store.dispatch(Action.SendPostback(conversation.id, "action-1"))
        assertEquals(listOf(conversation.id to "action-1"), server.postbacks)
    }

    @Test
    fun typingReadEventsConversationFieldsAndPushToken() = runBlocking {
        val user = value<User>((store.dispatch(Action.LoginUser(jwt("u6"))) as Effect.LoginUserResult).result)
        val conversation = value<Conversation>((store.dispatch(Action.CreateConversation(user.id)) as Effect.CreateConversationResult).result)
        next<ConnectionStatusChanged> { it.connectionStatus == ConnectionStatus.CONNECTED_REALTIME }
        store.dispatch(Action.SendActivityData(conversation.id, "typing:start"))
        next<ActivityEventReceived> { it.activityEvent.type == "typing:start" && it.activityEvent.appUserId == user.id }
        store.dispatch(Action.MarkConversationAsRead(conversation.id))
        next<ActivityEventReceived> { it.activityEvent.type == "conversation:read" }

        store.dispatch(Action.SetConversationFields(mapOf("order" to "42")))
        store.dispatch(Action.PrepareMessage(conversation.id, EssentialMessageData.create(TextMessage("with fields"))))
        next<MessageUpdated> { it.message.status is Sent }
        assertEquals("42", server.conversations[conversation.id]!!.messages.single()["metadata"].toString().substringAfter("\"order\":\"").substringBefore('"'))

        assertEquals(ConversationKitResult.Success(PushToken("t1")), (store.dispatch(Action.SendPushToken(PushToken("t1"))) as Effect.SendPushTokenResult).result)
        assertEquals("t1", server.users[user.id]!!.clients.single()["pushNotificationToken"]!!.jsonPrimitive.content)
    }

    @Test
    fun historyLoadsOlderMessagesPageByPage() = runBlocking {
        val user = value<User>((store.dispatch(Action.LoginUser(jwt("u7"))) as Effect.LoginUserResult).result)
        val conversation = value<Conversation>((store.dispatch(Action.CreateConversation(user.id)) as Effect.CreateConversationResult).result)
        dependencies.fayeClient.disconnect()
        repeat(51) { server.postAsBusiness(conversation.id, "m$it") }
        val page = value<Conversation>((store.dispatch(Action.RefreshConversation(conversation.id)) as Effect.RefreshConversationResult).result)
        assertEquals(50, page.messages.size)
        assertTrue(page.hasPrevious)

        val more = store.dispatch(Action.LoadMoreMessages(conversation.id, page.messages.first().ageSeconds)) as Effect.LoadMoreMessagesResult
        val all = value<Conversation>(more.result)
        assertEquals((0..50).map { "m$it" }, all.messages.map { (it.content as TextMessage).text })
        assertEquals(false, all.hasPrevious)
        assertEquals(Effect.None, store.dispatch(Action.LoadMoreMessages(conversation.id, all.messages.first().ageSeconds)))
    }

    @Test
    fun userAndConversationsSurviveARestart() = runBlocking {
        val user = value<User>((store.dispatch(Action.LoginUser(jwt("u8"))) as Effect.LoginUserResult).result)
        val conversation = value<Conversation>((store.dispatch(Action.CreateConversation(user.id)) as Effect.CreateConversationResult).result)
        store.dispatch(Action.SendMessage(conversation.id, EssentialMessageData.create(TextMessage("kept"))))
        val restarted = ConversationKitDependencies(RuntimeEnvironment.getApplication(), appRule, scope)
        assertEquals(listOf("kept"), restarted.repository.getConversation(conversation.id)!!.messages.map { (it.content as TextMessage).text })
        assertEquals(user.id, value<User>((restarted.store.dispatch(Action.FetchUser) as Effect.FetchUserResult).result).id)

        restarted.store.dispatch(Action.LogoutUser)
        assertNull(ConversationKitDependencies(RuntimeEnvironment.getApplication(), appRule, scope).repository.userStore.findUser())
    }

    @Test
    fun carouselsAndFormsArriveWithTheirItemsAndFields() = runBlocking {
        val user = value<User>((store.dispatch(Action.LoginUser(jwt("u9"))) as Effect.LoginUserResult).result)
        val conversation = value<Conversation>((store.dispatch(Action.CreateConversation(user.id)) as Effect.CreateConversationResult).result)
        next<ConnectionStatusChanged> { it.connectionStatus == ConnectionStatus.CONNECTED_REALTIME }
        server.postCarouselAsBusiness(conversation.id, mapOf("Plan A" to ("Buy" to "https://a.example")))
        val carousel = next<MessageReceived> { it.message.content is Carousel }.message.content as Carousel
        assertEquals("https://a.example", (carousel.items.single().actions.single() as Link).uri)
        server.postFormAsBusiness(conversation.id, mapOf("text" to "name", "email" to "mail", "select" to "plan", "signature" to "sign"), listOf("a", "b"))
        val form = next<MessageReceived> { it.message.content is Form }.message.content as Form
        assertEquals(listOf("name", "mail", "plan"), form.fields.map { it.label })
        assertEquals(listOf("a", "b"), (form.fields[2] as SelectElement).options.map { it.name })
        assertEquals(true, form.blockChatInput)
        // Checked before the form response goes out, so no write of it is under way while the storage is read again.
        val restarted = ConversationKitDependencies(RuntimeEnvironment.getApplication(), appRule, scope)
        assertEquals(listOf(carousel, form), restarted.repository.getConversation(conversation.id)!!.messages.map { it.content })
        val filled = listOf((form.fields[0] as Text).copy(text = "Ann"), (form.fields[1] as Email).copy(email = "ann@example.com"), (form.fields[2] as SelectElement).copy(selected = listOf(FieldOption("b", "b"))))
        store.dispatch(Action.PrepareMessage(conversation.id, EssentialMessageData.create(FormResponse(form.formId, filled))))
        assertEquals(FormResponse(form.formId, filled), next<MessageReceived> { it.message.content is FormResponse && it.message.status is Sent }.message.content)
    }

    @Test
    fun proactiveMessageIsKeptForTheDeviceAndItsStatusChangeReachesListenersUntilRemoved() = runBlocking {
        val message = ProactiveMessage(7, "Hi", "Need help?", "campaign-1", 2, jwt("u10"))
        repository.localStorage.proactiveMessagingStorage.setProactiveMessage(message)
        val kit = ConversationKitInitializer(RuntimeEnvironment.getApplication()).initialize(SessionToken(null), appRule, scope)
        assertEquals(ConversationKitResult.Success(message), kit.getMessageAt(7))
        val seen = mutableListOf<ConversationKitResult>()
        val listener = ConversationKitListener { seen.add(it) }.also { kit.addListener(it) }
        kit.setAuthenticator(ProactiveMessageStatusChanged(ConversationOpenedStatus(message)))
        assertEquals(listOf(ProactiveMessageStatusChanged(ConversationOpenedStatus(message))), seen)
        kit.removeListener(listener)
        kit.setAuthenticator(ProactiveMessageStatusChanged(ConversationOpenedStatus(message)))
        assertEquals(1, seen.size)

        kit.removeMessage(7)
        assertTrue((kit.getMessageAt(7) as ConversationKitResult.Failure).cause is IllegalArgumentException)
    }
}
