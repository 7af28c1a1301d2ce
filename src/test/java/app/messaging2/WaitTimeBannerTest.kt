package app.messaging2

import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import java.time.Duration
import events.ConversationEvent
import events.RoleConversationEvent
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.android.Zendesk
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.messaging.android.internal.messagingscreen.loginAndCreate
import zendesk.messaging.android.internal.messagingscreen.showMessaging
import zendesk.messaging.android.internal.messagingscreen.views
import zendesk.standin.MessagingServer

/** The wait-time banner of the conversation screen, as the server queues the conversation. */
@RunWith(RobolectricTestRunner::class)
class WaitTimeBannerTest {
    private val server = MessagingServer().start()
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also { GeneratedPluginRegistrant.registerWith(it) }

    @After
    fun stop() = server.shutdown()

    private fun open(): MessagingActivity {
        loginAndCreate(engine, server, 1)
        return showMessaging(engine)
    }

    /** Waits until [find] finds something in the laid out window. */
    private fun <T> MessagingActivity.until(what: String, find: (List<View>) -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            window.decorView.run { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
            find(views(window.decorView))?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no $what" }
            Thread.sleep(20)
        }
    }

    /** The texts the banner reads out. */
    private fun MessagingActivity.banner(text: String) = until(text) { all ->
        val root = (all.firstNotNullOfOrNull { it as? ConversationScreenView }?.waitTimeBanner?.getChildAt(0) as? RootForTest)
        root?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false)?.flatMap { it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }?.takeIf { text in it }
    }

    @Test
    fun queuedConversationShowsTheResponseTimeAndPositionAndFollowsTheQueueUntilAnAgentTakesIt() {
        val activity = open()
        val id = Zendesk.instance!!.conversationKit.repository.userStore.getUser().conversations.single().id
        val events = java.util.concurrent.CopyOnWriteArrayList<Any>()
        Zendesk.instance!!.core.eventDispatcher.listeners.add { events.add(it) }
        activity.until("row") { all -> all.firstOrNull { it.tag == id } }.performClick()
        activity.until("screen") { all -> all.firstOrNull { it is ConversationScreenView } }
        server.queue(id, 3, 10, 120L to 600L)
        server.conversations[id]!!.routingStatus = "transferred" // a status the SDK does not know: still queued
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        activity.banner("Expected reply in 2 to 10 minutes")
        activity.banner("You are number 3 in the queue")
        val ranges = listOf(
            (3500L to 3700L) to "Expected reply within 2 hours",
            (7200L to 7200L) to "Expected reply in about 2 hours",
            (90_000L to 180_000L) to "Expected reply in 1 to 3 days",
            (0L to 30L) to "Expected reply within 1 minute",
        )
        for ((range, text) in ranges) {
            server.queue(id, 1, 10, range)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            activity.banner(text)
        }
        server.assign(id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        activity.until("hidden banner") { all -> all.firstNotNullOfOrNull { it as? ConversationScreenView }?.waitTimeBanner?.takeIf { it.height == 0 } }
        val analytics = { server.analyticsBatches.flatMap { it["events"]!!.jsonArray }.map { it.jsonObject["name"]!!.jsonPrimitive.content } }
        activity.until("events") { analytics().takeIf { "conversationAssigned" in it && events.size == 2 } }
        assertEquals(listOf("conversationRequested", "conversationAssigned"), analytics().filter { it == "conversationRequested" || it == "conversationAssigned" })
        assertEquals(listOf(RoleConversationEvent::class, ConversationEvent::class), events.map { it::class })
    }
}
