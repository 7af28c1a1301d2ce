package zendesk.messaging.android.internal.conversationscreen

import actions.LinkAction
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.OpenableColumns
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import zendesk.messaging.android.internal.messagingscreen.openConversation
import zendesk.messaging.android.internal.messagingscreen.until
import zendesk.standin.MessagingServer
import zendesk.ui.android.conversation.form.DisplayedField

/** The coordinator's callbacks, on the conversation screen that the plugin opens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ConversationCoordinatorTest {
    private val server = MessagingServer().start()
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also { GeneratedPluginRegistrant.registerWith(it) }

    @After
    fun stop() = server.shutdown()

    @Test
    fun linkActionOpensTheBrowserAShownFormFieldIsKeptAndExitLeaves() {
        val fragment = openConversation(engine, server) {}
        val id = until { fragment.viewModel.currentConversationId() }
        val activity = fragment.requireActivity()
        val coordinator = until { fragment.coordinator }
        val page = server.baseUrl + "menu"
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser)
        coordinator.onMessageAction(LinkAction(page, "Menu"))
        assertEquals(page, until { shadowOf(activity).nextStartedActivity }.dataString)
        @Suppress("UNCHECKED_CAST") val onShownField = coordinator.photoCaptureResultHandler(id) as (Any?, Any?) -> Any?
        onShownField(DisplayedField(1, "Ann"), "form")
        assertEquals(mapOf("1" to "Ann"), until { fragment.viewModel.screenState.value.mapOfDisplayedForms["form"] }.fields)
        coordinator.onExitPageAction(null)
        until { activity.supportFragmentManager.findFragmentByTag("ConversationFragment")?.let { null } ?: true }
    }

    @Test
    fun aPickedFileWhoseProviderGivesNoSizeIsStillSent() {
        val fragment = openConversation(engine, server) {}
        val id = until { fragment.viewModel.currentConversationId() }
        val uri = Uri.parse("content://files/note.txt")
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        resolver.setCursor(uri, RoboCursor().apply { setColumnNames(listOf(OpenableColumns.DISPLAY_NAME)); setResults(arrayOf(arrayOf("note.txt"))) })
        resolver.registerInputStream(uri, "hello".byteInputStream())
        ConversationFragmentActionHandler(fragment, 3)(listOf(uri))
        until { server.conversations[id]!!.messages.firstOrNull { it["text"]?.jsonPrimitive?.content == "note.txt" } }
    }
}
