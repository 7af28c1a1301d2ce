package zendesk.messaging.android.internal.messagingscreen

import com.selsaren.app.DartSide
import io.flutter.embedding.engine.FlutterEngine
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.android.Zendesk
import zendesk.standin.MessagingServer

/** Initializes and logs in through the plugin as the Dart side does, and makes [conversations] conversations; answers their ids. */
fun loginAndCreate(engine: FlutterEngine, server: MessagingServer, conversations: Int): List<String> {
    System.setProperty(Zendesk.BASE_URL_KEY, server.baseUrl)
    DartSide.call(engine, "zendesk_messaging", "initialize", mapOf("channelKey" to server.channelKey))
    val b64 = { s: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray()) }
    DartSide.call(engine, "zendesk_messaging", "loginUser", mapOf("jwt" to b64("{}") + "." + b64("""{"external_id":"e1"}""") + ".s"))
    val kit = Zendesk.instance!!.conversationKit
    repeat(conversations) { runBlocking { kit.createConversation(kit.repository.userStore.getUser().id) } }
    return kit.repository.userStore.getUser().conversations.map { it.id }
}

/** Asks the plugin to show its screen and starts the activity it opens. */
fun showMessaging(engine: FlutterEngine): MessagingActivity {
    DartSide.call(engine, "zendesk_messaging", "show")
    return Robolectric.buildActivity(MessagingActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
}
