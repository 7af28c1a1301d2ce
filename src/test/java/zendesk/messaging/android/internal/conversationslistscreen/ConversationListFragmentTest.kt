package zendesk.messaging.android.internal.conversationslistscreen

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import kotlinx.serialization.json.JsonObject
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
import zendesk.messaging.android.internal.messagingscreen.until
import zendesk.messaging.android.internal.messagingscreen.untilRealtime
import zendesk.messaging.android.internal.messagingscreen.views
import zendesk.standin.MessagingServer

/** The conversations list, opened as the plugin opens it, against the stand-in messaging server. */
@RunWith(RobolectricTestRunner::class)
class ConversationListFragmentTest {
    private val server = MessagingServer().start()
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also { GeneratedPluginRegistrant.registerWith(it) }

    @After
    fun stop() = server.shutdown()

    private fun open(conversations: Int, listStatus: Int = 200): MessagingActivity {
        loginAndCreate(engine, server, conversations)
        if (listStatus != 200) server.rejectNext(listStatus)
        return showMessaging(engine)
    }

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

    /** Waits until the app has received the business's message in [conversationId], in real time. */
    private fun received(conversationId: String) = until { Zendesk.instance!!.conversationKit.repository.getConversation(conversationId)?.messages?.takeIf { it.isNotEmpty() } }

    @Test
    fun rowsShowTheLatestMessageAndAConversationStartedMeanwhileIsListedOnBack() {
        val first = loginAndCreate(engine, server, 1).single()
        // The business's messages come in real time once the new conversation's connection is up.
        untilRealtime()
        server.postAsBusiness(first, "Welcome back")
        received(first)
        val activity = showMessaging(engine)
        activity.text("Welcome back")
        activity.text("New conversation")!!.performClick()
        activity.until("conversation") { all -> all.firstOrNull { it is ConversationScreenView } }
        val second = server.conversations.keys.single { it != first }
        server.postAsBusiness(second, "How can we help?")
        received(second)
        activity.onBackPressedDispatcher.onBackPressed()
        activity.until("new row") { all -> all.firstOrNull { it.tag == second } }
        activity.text("How can we help?")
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

    @Test
    fun listAsksTheServerForItsNextPageWhenScrolledToItsEnd() {
        val activity = open(12)
        val list = activity.until("list") { all -> all.firstOrNull { it is RecyclerView } as RecyclerView? }
        activity.until("first page and its load-more row") { list.adapter!!.itemCount.takeIf { it == 11 } }
        assertEquals(emptyList<String>(), server.requests.filter { it.endsWith("offset=10") })
        list.scrollToPosition(10)
        activity.until("next page") { list.adapter!!.itemCount.takeIf { it == 12 } }
        assertEquals(1, server.requests.count { it.endsWith("offset=10") })
    }

    @Test
    fun nextPageThatFailedIsRetriedFromTheLoadMoreRow() {
        val activity = open(12)
        val list = activity.until("list") { all -> all.firstOrNull { it is RecyclerView } as RecyclerView? }
        activity.until("first page") { list.adapter!!.itemCount.takeIf { it == 11 } }
        server.rejectNext(500)
        list.scrollToPosition(10)
        activity.text("Couldn't load messages. Tap to retry.").performClick()
        activity.until("next page") { list.adapter!!.itemCount.takeIf { it == 12 } }
    }
}
