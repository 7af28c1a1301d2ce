package app.messaging3

import com.selsaren.app.DartSide
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zendesk.android.Zendesk
import zendesk.standin.MessagingServer

/** The Dart side initializes the messaging SDK against the stand-in server, logs a user in and out. */
@RunWith(RobolectricTestRunner::class)
class ZendeskMessagingPluginTest {
    private val server = MessagingServer().start()
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also { GeneratedPluginRegistrant.registerWith(it) }

    @After
    fun stop() = server.shutdown()

    private fun call(method: String, arguments: Any? = null) = DartSide.call(engine, "zendesk_messaging", method, arguments)

    @Test
    fun initializeLogInReadTheUserAndLogOut() {
        System.setProperty(Zendesk.BASE_URL_KEY, "http://127.0.0.1:1/")
        assertEquals("initialize_error", call("initialize", mapOf("channelKey" to server.channelKey)).errorCode)
        System.setProperty(Zendesk.BASE_URL_KEY, server.baseUrl)
        assertEquals(true, call("initialize", mapOf("channelKey" to server.channelKey)).isSuccess)
        assertEquals(true, call("isInitialized").result)

        assertEquals("login_error", call("loginUser", mapOf("jwt" to "not-a-jwt")).errorCode)
        val b64 = { s: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray()) }
        val user = call("loginUser", mapOf("jwt" to b64("{}") + "." + b64("""{"external_id":"ext-1"}""") + ".sig")).result as Map<*, *>
        assertEquals("ext-1" to "jwt", user["externalId"] to user["authenticationType"])
        assertEquals(user, call("getCurrentUser").result)

        assertEquals(true, call("logoutUser").isSuccess)
        assertEquals(false, call("isLoggedIn").result)
        assertEquals(null, call("getCurrentUser").result)
    }
}
