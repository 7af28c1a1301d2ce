package app.form

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.messaging.android.internal.messagingscreen.loginAndCreate
import zendesk.messaging.android.internal.messagingscreen.showMessaging
import zendesk.standin.MessagingServer
import zendesk.ui.android.conversation.form.FieldView

/** A form's fields and a postback's button on the conversation screen, opened through the plugin against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FormFieldsTest {
    private val server = MessagingServer().start()
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also { GeneratedPluginRegistrant.registerWith(it) }
    private lateinit var activity: MessagingActivity
    private lateinit var id: String

    @After
    fun stop() = server.shutdown()

    /** Logs in, has the business [post] to the only conversation and opens it. */
    private fun open(post: (String) -> Unit) {
        id = loginAndCreate(engine, server, 1).single()
        post(id)
        activity = showMessaging(engine)
        until { views().firstOrNull { it.tag == id } }.performClick()
    }

    private fun views(view: View = activity.window.decorView): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Runs the main thread's tasks (one at a time with [stepwise]) until [get] finds something. */
    private fun <T : Any> until(stepwise: Boolean = false, get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).run { if (stepwise) runOneTask() else idle() }
            activity.window.decorView.run { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
            get()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "not shown in time" }
            Thread.sleep(20)
        }
    }

    /** Opens a form of [fields] (type to label) whose select offers three fruits; answers its field views. */
    private fun openForm(fields: Map<String, String>): List<FieldView> {
        open { server.postFormAsBusiness(it, fields, listOf("apple", "banana", "cherry")) }
        return until { views().filterIsInstance<FieldView>().takeIf { it.size == fields.size } }
    }

    /** Types [text] into the select field [field] and waits until its dropdown shows the options left. */
    private fun type(field: FieldView, text: String, left: Int) {
        field.d.requestFocus()
        field.d.setText(text)
        until { field.d.takeIf { it.adapter.count == left } }
    }

    @Test
    fun typingInASelectFieldFiltersItsOptions() {
        val select = openForm(mapOf("select" to "Fruit")).single()
        type(select, "an", 1)
        assertEquals("banana", select.d.adapter.getItem(0))
        select.d.onItemClickListener.onItemClick(null, null, 0, 0)
        assertEquals("banana", select.d.text.toString())
    }

    @Test
    fun doneOnTheLastFieldSendsTheForm() {
        val (name, fruit) = openForm(mapOf("text" to "Name", "select" to "Fruit"))
        name.d.setText("Ada")
        type(fruit, "che", 1)
        if (!fruit.d.isPopupShowing) fruit.d.showDropDown()
        fruit.d.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val sent = until { server.conversations[id]!!.messages.last().takeIf { it["type"]!!.jsonPrimitive.content == "formResponse" } }
        assertTrue(sent.toString(), "Ada" in sent.toString() && "cherry" in sent.toString())
    }

    @Test
    fun postbackShowsItsSendingStatus() {
        open { server.postAsBusiness(it, "track it", mapOf("Track order" to "TRACK"), "postback") }
        val button = { views().filterIsInstance<Button>().firstOrNull { it.text == "Track order" } }
        until(get = button).performClick()
        until(stepwise = true) { button()?.takeIf { !it.isEnabled } }
        until { button()?.takeIf { it.isEnabled && server.postbacks.isNotEmpty() } }
        assertEquals(id to "act_TRACK", server.postbacks.single())
    }
}
