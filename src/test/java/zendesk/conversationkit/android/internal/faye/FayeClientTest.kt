package zendesk.conversationkit.android.internal.faye

import app.auth.AuthApi
import app.client.BayeuxOptionalFields
import app.client.ClientErrorType
import app.client.ClientListener
import app.client.ConnectMessage
import app.client.SubscribeMessage
import conversation.rest.model.ClientDto
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import requests.LoginRequestBody
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import zendesk.standin.MessagingServer

@RunWith(RobolectricTestRunner::class)
class FayeClientTest {
    private val server = MessagingServer().start()
    private val json = Json { ignoreUnknownKeys = true }
    private val auth = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
        .create(AuthApi::class.java)
    private val client = ClientDto("c1", server.integrationId, null, "1.0", null)
    private val events = LinkedBlockingQueue<String>()

    @After
    fun stop() = server.shutdown()

    private fun jwt(externalId: String, exp: Long): String {
        val b64 = { s: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray()) }
        return b64("""{"alg":"HS256"}""") + "." + b64("""{"external_id":"$externalId","exp":$exp}""") + ".sig"
    }

    private val listener = object : ClientListener {
        override fun onConnect() { events.add("connect") }
        override fun onMessage(message: String) { events.add(message) }
        override fun onDisconnect() { events.add("disconnect") }
        override fun onError(errorType: ClientErrorType, error: Throwable) { events.add("error $errorType") }
        override fun onSubscribe(topic: String) { events.add("subscribe $topic") }
        override fun onEvent(name: String, data: String) {}
    }

    @Test
    fun loggedInUserReceivesBusinessReplyInRealTime() {
        val user = runBlocking { auth.login(server.appId, "Bearer " + jwt("u1", Long.MAX_VALUE / 2000), LoginRequestBody(client)) }.appUser
        val created = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "v2/apps/${server.appId}/appusers/${user.id}/conversations")
            .post("""{"type":"personal"}""".toRequestBody()).build()).execute().use { it.body!!.string() }
        val conversationId = json.parseToJsonElement(created).let { (it as kotlinx.serialization.json.JsonObject)["conversation"].toString() }
            .substringAfter("\"_id\":\"").substringBefore('"')

        val faye = FayeClient(CoroutineScope(Dispatchers.IO))
        faye.addListener(listener)
        faye.connect(server.realtimeUrl, ConnectMessage())
        assertEquals("connect", events.poll(5, TimeUnit.SECONDS))
        val channel = "/sdk/apps/${server.appId}/appusers/${user.id}"
        faye.send(SubscribeMessage(channel, BayeuxOptionalFields()))
        assertEquals("subscribe $channel", events.poll(5, TimeUnit.SECONDS))

        server.postAsBusiness(conversationId, "hello from an agent")
        val delivered = events.poll(5, TimeUnit.SECONDS)!!
        assertTrue(delivered, delivered.contains("hello from an agent") && delivered.contains(conversationId))
        faye.disconnect()
        assertEquals("disconnect", events.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun expiredJwtIsRefusedAndUnknownUserCannotSubscribe() {
        val refused = runCatching { runBlocking { auth.login(server.appId, "Bearer " + jwt("u2", 1), LoginRequestBody(client)) } }
        assertEquals(401, (refused.exceptionOrNull() as HttpException).code())

        val faye = FayeClient(CoroutineScope(Dispatchers.IO))
        faye.addListener(listener)
        faye.connect(server.realtimeUrl, ConnectMessage())
        assertEquals("connect", events.poll(5, TimeUnit.SECONDS))
        faye.send(SubscribeMessage("/sdk/apps/${server.appId}/appusers/nobody", BayeuxOptionalFields()))
        assertEquals("error CLIENT_SUBSCRIBE_FAILED_ERROR", events.poll(5, TimeUnit.SECONDS))
    }
}
