package zendesk.messaging.android.internal.conversationscreen

import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.messaging.android.internal.messagingscreen.loginAndCreate
import zendesk.messaging.android.internal.messagingscreen.showMessaging
import zendesk.messaging.android.internal.messagingscreen.views
import zendesk.standin.MessagingServer

/** The activities the conversation screen sends the stand-in server: read when it opens, typing while the user types. */
@RunWith(RobolectricTestRunner::class)
class ConversationTypingTest {
    private val server = MessagingServer().start()
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also { GeneratedPluginRegistrant.registerWith(it) }

    @After
    fun stop() = server.shutdown()

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "not sent in time: ${server.activities}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the plugin's screen on its one conversation; it is marked read at the server once it shows. */
    private fun open(): Pair<String, ConversationFragment> {
        val id = loginAndCreate(engine, server, 1).single()
        val activity = showMessaging(engine)
        until { views(activity.window.decorView).firstOrNull { it.tag == id }?.performClick() != null }
        until { server.activities.contains(id to "conversation:read") }
        return id to activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
    }

    @Test
    fun typingStartsAtTheServerAndStopsTenSecondsAfterTheLastKey() {
        val (id, fragment) = open()
        val composer = (fragment.view as ConversationScreenView).composer
        composer.setText("H")
        composer.setText("Hi")
        until { server.activities.contains(id to "typing:start") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(listOf("conversation:read", "typing:start"), server.activities.map { it.second })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        until { server.activities.contains(id to "typing:stop") }
    }
}
