package zendesk.messaging.android.internal.conversationscreen

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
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
import zendesk.messaging.android.internal.messagingscreen.find
import zendesk.messaging.android.internal.messagingscreen.openConversation
import zendesk.messaging.android.internal.messagingscreen.until
import zendesk.standin.MessagingServer

/** What the conversation screen sends of its own: the read activity and the analytics of its links and web views. */
@RunWith(RobolectricTestRunner::class)
class ConversationSendsTest {
    private val server = MessagingServer().start()
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also { GeneratedPluginRegistrant.registerWith(it) }

    @After
    fun stop() = server.shutdown()

    private fun open(post: (String) -> Unit) = openConversation(engine, server, post)

    /** The analytics event named [name] that reached the server. */
    private fun event(name: String): JsonObject = until {
        server.analyticsBatches.flatMap { it["events"]!!.jsonArray }.map { it.jsonObject }.firstOrNull { it["name"]!!.jsonPrimitive.content == name }
    }

    private fun details(event: JsonObject) = event["metadata"]!!.jsonObject["details"]!!.jsonObject

    @Test
    fun openingTheConversationSendsItsReadActivity() {
        val fragment = open {}
        val id = fragment.viewModel.currentConversationId()
        until { server.requests.firstOrNull { it.startsWith("POST") && it.endsWith("/conversations/$id/activity") } }
    }

    @Test
    fun webViewActionClickIsTrackedAsLaunchedByAClickAndItsSheetAsDisplayed() {
        val fragment = open { server.postWebViewAsBusiness(it, "Book a table", "Book", server.baseUrl + "booking", "tall") }
        until { find<Button>(fragment.view) { it.text == "Book" } }.performClick()
        val launched = details(event("extensionLaunched"))
        assertEquals("click" to "tall", launched["conversationExtensionId"]!!.jsonPrimitive.content to launched["conversationExtensionName"]!!.jsonPrimitive.content)
        assertEquals("click", details(event("extensionDisplayed"))["conversationExtensionId"]!!.jsonPrimitive.content)
    }

    @Test
    fun articleLinkIsTrackedWithTheRoleThatSentIt() {
        val link = server.addArticle(5, "Returns", "<p>Within 30 days.</p>")
        val fragment = open { server.postAsBusiness(it, "See $link") }
        val bubble = until { find<TextView>(fragment.view) { it.text.toString() == "See $link" } }
        (bubble.text as Spanned).getSpans(0, bubble.text.length, ClickableSpan::class.java).single().onClick(bubble)
        assertEquals("bot", details(event("articleClicked"))["articleId"]!!.jsonPrimitive.content)
    }
}
