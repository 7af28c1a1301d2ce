package zendesk.messaging.android.internal.conversationscreen

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import zendesk.messaging.android.internal.messagingscreen.loginAndCreate
import zendesk.messaging.android.internal.messagingscreen.showMessaging
import zendesk.messaging.android.internal.messagingscreen.views
import zendesk.standin.MessagingServer

/** The conversation screen's refresh, opened through the plugin against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ConversationRefreshTest {
    private val server = MessagingServer().start()
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also { GeneratedPluginRegistrant.registerWith(it) }

    @After
    fun stop() = server.shutdown()

    /** Lays [root] out and waits for a shown view that [match]es. */
    private fun until(root: View, match: (View) -> Boolean): View {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            root.run { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
            views(root).firstOrNull { match(it) && it.isShown }?.let { return it }
            check(System.currentTimeMillis() < deadline) { "not shown in ${views(root).filterIsInstance<TextView>().map { it.text }}" }
            Thread.sleep(20)
        }
    }

    @Test
    fun networkBackRefreshesTheConversationWithTheMessageMissedMeanwhile() {
        val id = loginAndCreate(engine, server, 1).single()
        server.postAsBusiness(id, "welcome")
        val activity = showMessaging(engine)
        val root = activity.window.decorView
        until(root) { it.tag == id }.performClick()
        until(root) { it is TextView && it.text.toString() == "welcome" }
        server.dropRealtime()
        server.postAsBusiness(id, "while you were away")
        val network = ShadowNetwork.newInstance(1)
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onLost(network); it.onAvailable(network) }
        until(root) { it is TextView && it.text.toString() == "while you were away" }
    }
}
