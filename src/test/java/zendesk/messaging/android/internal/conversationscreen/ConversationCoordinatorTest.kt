package zendesk.messaging.android.internal.conversationscreen

import actions.LinkAction
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.messaging.android.internal.messagingscreen.loginAndCreate
import zendesk.messaging.android.internal.messagingscreen.showMessaging
import zendesk.standin.MessagingServer
import zendesk.ui.android.conversation.form.DisplayedField

/** The coordinator's callbacks, on the conversation screen that the plugin opens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ConversationCoordinatorTest {
    private val server = MessagingServer().start()
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also { GeneratedPluginRegistrant.registerWith(it) }

    @After
    fun stop() = server.shutdown()

    private fun <T : Any> until(get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "not shown in time" }
            Thread.sleep(20)
        }
    }

    private fun views(view: View?): List<View> = listOfNotNull(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun linkActionOpensTheBrowserAShownFormFieldIsKeptAndExitLeaves() {
        val id = loginAndCreate(engine, server, 1).single()
        val activity = showMessaging(engine)
        until { activity.window.decorView.rootView.run { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }; views(activity.window.decorView).firstOrNull { it.tag == id && it.isShown } }.performClick()
        val fragment = until { activity.supportFragmentManager.findFragmentByTag("ConversationFragment") as? ConversationFragment }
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
}
