package zendesk.messaging.android.internal.conversationslistscreen

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selsaren.app.DartSide
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import java.util.Base64
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.android.Zendesk
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.standin.MessagingServer

/** The conversations list, opened as the plugin opens it, against the stand-in messaging server. */
@RunWith(RobolectricTestRunner::class)
class ConversationListFragmentTest {
    private val server = MessagingServer().start()
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also { GeneratedPluginRegistrant.registerWith(it) }

    @After
    fun stop() = server.shutdown()

    private fun open(conversations: Int, listStatus: Int = 200): MessagingActivity {
        System.setProperty(Zendesk.BASE_URL_KEY, server.baseUrl)
        DartSide.call(engine, "zendesk_messaging", "initialize", mapOf("channelKey" to server.channelKey))
        val b64 = { s: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray()) }
        DartSide.call(engine, "zendesk_messaging", "loginUser", mapOf("jwt" to b64("{}") + "." + b64("""{"external_id":"e1"}""") + ".s"))
        val kit = Zendesk.instance!!.conversationKit
        repeat(conversations) { runBlocking { kit.createConversation(kit.repository.userStore.getUser().id) } }
        if (listStatus != 200) server.rejectNext(listStatus)
        DartSide.call(engine, "zendesk_messaging", "show")
        return Robolectric.buildActivity(MessagingActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun <T> MessagingActivity.until(what: String, find: (List<View>) -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            find(views(window.decorView))?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no $what in ${views(window.decorView).filterIsInstance<TextView>().map { it.text }}" }
            Thread.sleep(20)
        }
    }

    private fun MessagingActivity.text(text: String) = until(text) { all -> all.firstOrNull { it is TextView && it.text.toString() == text } }

    /** The first analytics event the server received. */
    private fun MessagingActivity.analyticsEvent(): JsonObject = until("analytics") { server.analyticsBatches.firstOrNull() }["events"]!!.jsonArray.single().jsonObject

    @Test
    fun listShowsTheServersConversationsAndOpeningOneReachesTheServerAsAnalyticsEvent() {
        val activity = open(2)
        val ids = Zendesk.instance!!.conversationKit.repository.userStore.getUser().conversations.map { it.id }
        val rows = activity.until("rows") { all -> all.filter { (it.tag as? String) in ids }.takeIf { it.size == 2 } }
        rows.first { it.tag == ids.first() }.performClick()
        activity.until("conversation") { all -> all.firstOrNull { it is ConversationScreenView } }
        val event = activity.analyticsEvent()
        assertEquals("conversationOpened" to "conversation", event["name"]!!.jsonPrimitive.content to event["category"]!!.jsonPrimitive.content)
        assertEquals("existingConversation", event["metadata"]!!.jsonObject["details"]!!.jsonObject["source"]!!.jsonPrimitive.content)
    }

    @Test
    fun newConversationButtonStartsOneOnTheServerAndOpensIt() {
        val activity = open(1)
        activity.text("Conversations")
        activity.text("New conversation")!!.performClick()
        activity.until("conversation") { all -> all.firstOrNull { it is ConversationScreenView } }
        assertEquals(2, server.conversations.size)
        assertEquals("newConversationButton", activity.analyticsEvent()["metadata"]!!.jsonObject["details"]!!.jsonObject["source"]!!.jsonPrimitive.content)
    }

    @Test
    fun failureToStartAConversationIsShownUntilDismissed() {
        val activity = open(1)
        activity.until("row") { all -> all.firstOrNull { it.tag == server.conversations.keys.single() } }
        server.rejectNext(500)
        activity.text("New conversation")!!.performClick()
        activity.text("Couldn't start a conversation. Tap to dismiss.")!!.performClick()
        activity.text("Conversations")
        assertEquals(1, server.conversations.size)
    }

    @Test
    fun listThatFailedToLoadIsRetriedAndAsksToPostNotifications() {
        val activity = open(1, listStatus = 500)
        activity.text("Couldn't load conversations. Tap to retry.")!!.performClick()
        activity.until("row") { all -> all.firstOrNull { it.tag == server.conversations.keys.single() } }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
