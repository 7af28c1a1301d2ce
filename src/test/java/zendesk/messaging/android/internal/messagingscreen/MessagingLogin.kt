package zendesk.messaging.android.internal.messagingscreen

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.selsaren.app.DartSide
import io.flutter.embedding.engine.FlutterEngine
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.android.Zendesk
import zendesk.conversationkit.android.ConnectionStatus
import zendesk.conversationkit.android.internal.ConversationKitDependencies
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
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

/** Logs in, has the business [post] to the only conversation and opens it by its row in the list. */
internal fun openConversation(engine: FlutterEngine, server: MessagingServer, post: (String) -> Unit): ConversationFragment {
    val id = loginAndCreate(engine, server, 1).single()
    post(id)
    val activity = showMessaging(engine)
    until { find<View>(activity.window.decorView) { it.tag == id } }.performClick()
    return until { activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as? ConversationFragment }
}

/** Runs the main thread's tasks until [get] finds something, for 10 s at most. */
fun <T : Any> until(get: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "not there in time" }
        Thread.sleep(20)
    }
}

/** Waits until the kit's realtime connection is up, so that the business's messages come in real time. */
fun untilRealtime() {
    val kit = Zendesk.instance!!.conversationKit
    val realtime = (kit.javaClass.getDeclaredField("dependencies").apply { isAccessible = true }.get(kit) as ConversationKitDependencies).fayeClient.connectionStatus
    until { realtime.value.takeIf { it == ConnectionStatus.CONNECTED_REALTIME } }
}

fun views(view: View?): List<View> = listOfNotNull(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The first shown view of type [T] under [view] that [match]es; lays the window out first, so that the lists' rows are there. */
inline fun <reified T : View> find(view: View?, match: (T) -> Boolean): T? {
    view?.rootView?.run { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
    return views(view).filterIsInstance<T>().firstOrNull { match(it) && it.isShown }
}
