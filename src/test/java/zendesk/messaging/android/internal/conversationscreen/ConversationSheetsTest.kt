package zendesk.messaging.android.internal.conversationscreen

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideBraleZaBottomSheetFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.messaging.android.internal.messagingscreen.find
import zendesk.messaging.android.internal.messagingscreen.openConversation
import zendesk.messaging.android.internal.messagingscreen.until
import zendesk.standin.MessagingServer
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionJsBridge

/** The sheets the conversation screen opens from its messages, opened through the plugin against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ConversationSheetsTest {
    private val server = MessagingServer().start()
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also { GeneratedPluginRegistrant.registerWith(it) }

    @After
    fun stop() = server.shutdown()

    private fun open(post: (String) -> Unit) = openConversation(engine, server, post)

    @Test
    fun webViewActionOpensTheExtensionWhosePageSetsItsTitleAndClosesIt() {
        val page = server.baseUrl + "booking"
        val fragment = open { server.postWebViewAsBusiness(it, "Book a table", "Book", page, "tall") }
        until { find<Button>(fragment.view) { it.text == "Book" } }.performClick()
        val sheet = until { fragment.childFragmentManager.findFragmentByTag("ConversationExtensionBottomSheetFragment") as? ConversationExtensionBottomSheetFragment }
        val web = shadowOf(until { sheet.view?.let { sheet.conversationExtensionView.webView } })
        assertEquals(page, until { web.lastLoadedUrl })
        val bridge = web.getJavascriptInterface("WebSdk") as ConversationExtensionJsBridge
        bridge.setTitle("Table for two")
        until { find<TextView>(sheet.view) { it.text == "Table for two" } }
        bridge.close()
        until { fragment.childFragmentManager.findFragmentByTag("ConversationExtensionBottomSheetFragment")?.let { null } ?: true }
    }

    @Test
    fun extensionHeaderCloseButtonClosesIt() {
        val fragment = open { server.postWebViewAsBusiness(it, "Book a table", "Book", server.baseUrl + "booking", "tall") }
        until { find<Button>(fragment.view) { it.text == "Book" } }.performClick()
        val sheet = until { fragment.childFragmentManager.findFragmentByTag("ConversationExtensionBottomSheetFragment") as? ConversationExtensionBottomSheetFragment }
        until { sheet.view?.let { sheet.conversationExtensionView.header.closeButton } }.performClick()
        until { fragment.childFragmentManager.findFragmentByTag("ConversationExtensionBottomSheetFragment")?.let { null } ?: true }
    }

    @Test
    fun articleLinkOpensTheViewerThatLoadsSharesAndOpensAnAttachment() {
        val link = server.addArticle(123, "Returns", "<p>Send it back within 30 days.</p>", mapOf("form.pdf" to byteArrayOf(1, 2)))
        val fragment = open { server.postAsBusiness(it, "See $link") }
        val bubble = until { find<TextView>(fragment.view) { it.text.toString() == "See $link" } }
        (bubble.text as Spanned).getSpans(0, bubble.text.length, ClickableSpan::class.java).single().onClick(bubble)
        val sheet = until { fragment.childFragmentManager.findFragmentByTag("GuideBraleZaBottomSheetFragment") as? GuideBraleZaBottomSheetFragment }
        until { find<TextView>(sheet.articleViewer.content) { it.text == "Returns" } }
        assertTrue(shadowOf(sheet.articleViewer.content.webView).lastLoadDataWithBaseURL.data.contains("30 days"))
        val activity = shadowOf(fragment.requireActivity())
        find<Button>(sheet.articleViewer.header) { it.text == "Share" }!!.performClick()
        assertEquals(link, until { activity.nextStartedActivity }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        val file = server.articles[123]!!.second.single()["content_url"]!!.toString().trim('"')
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(fragment.requireContext().packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(file)), browser)
        until { find<Button>(sheet.view) { it.text == "form.pdf" } }.performClick()
        assertEquals(file, until { activity.nextStartedActivity }.dataString)
    }

    @Test
    fun articleThatFailedToLoadRetriesFromItsErrorMessage() {
        val link = server.addArticle(7, "Shipping", "<p>Ships in 2 days.</p>")
        val article = server.articles.remove(7)!!
        val fragment = open { server.postAsBusiness(it, "See $link") }
        val bubble = until { find<TextView>(fragment.view) { it.text.toString() == "See $link" } }
        (bubble.text as Spanned).getSpans(0, bubble.text.length, ClickableSpan::class.java).single().onClick(bubble)
        val sheet = until { fragment.childFragmentManager.findFragmentByTag("GuideBraleZaBottomSheetFragment") as? GuideBraleZaBottomSheetFragment }
        val error = until { sheet.view?.let { sheet.articleViewer.content.errorView.takeIf { it.isShown } } }
        server.articles[7] = article
        error.performClick()
        until { find<TextView>(sheet.articleViewer.content) { it.text == "Shipping" } }
    }
}
