package zendesk.messaging.android.internal.messagingscreen

import zendesk.ui.android.conversation.imagecell.ImageCellView
import android.Manifest
import android.app.Activity
import android.net.Uri
import android.provider.OpenableColumns
import app.serialization.TextMessage
import org.robolectric.fakes.RoboCursor
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.provider.MediaStore
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import zendesk.messaging.android.internal.AttachmentHandler
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowDialog
import zendesk.android.Zendesk
import zendesk.conversationkit.android.internal.Action
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity
import zendesk.standin.MessagingServer
import zendesk.ui.android.conversation.form.FieldView
import zendesk.ui.android.conversation.form.FormResponseView
import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView
import zendesk.ui.android.conversation.quickreply.QuickReplyView
import zendesk.ui.android.conversation.textcell.TextCellView

/** The messaging screen, opened as the plugin opens it, against the stand-in messaging server. */
@RunWith(RobolectricTestRunner::class)
class MessagingActivityTest {
    private val server = MessagingServer().start()
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also { GeneratedPluginRegistrant.registerWith(it) }

    @After
    fun stop() = server.shutdown()

    /** Initializes and logs in through the plugin, makes [conversations] conversations and opens the screen. */
    private fun open(conversations: Int): MessagingActivity {
        loginAndCreate(engine, server, conversations)
        // A camera and a file picker are installed: the attach menu opens them only when an app handles their intents.
        val app = RuntimeEnvironment.getApplication()
        listOf(Intent(MediaStore.ACTION_IMAGE_CAPTURE), AttachmentHandler(app).createDocumentIntent()).forEach {
            shadowOf(app.packageManager).addResolveInfoForIntent(it, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "picker"; name = "Picker" } })
        }
        return showMessaging(engine)
    }

    private fun conversationIds() = Zendesk.instance!!.conversationKit.repository.userStore.getUser().conversations.map { it.id }

    private fun views(view: View): List<View> {
        if (view.rootView.width == 0) view.rootView.run { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
        return listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    }

    private fun MessagingActivity.until(what: String, find: (List<View>) -> View?): View {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val root = window.decorView
            root.requestLayout()
            root.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); root.layout(0, 0, 1080, 1920)
            find(views(root))?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no $what in ${views(root).filterIsInstance<TextView>().map { it.text }}" }
            Thread.sleep(20)
        }
    }

    private fun MessagingActivity.text(text: String) = until(text) { all -> all.firstOrNull { it is TextView && it.text.toString() == text && it.isShown } }

    /** Opens the list's only conversation by its row. */
    private fun MessagingActivity.openOnlyConversation() = until("row") { all -> all.firstOrNull { it.tag == conversationIds().single() } }.performClick()

    private fun MessagingActivity.screen() = until("conversation") { all -> all.firstOrNull { it is ConversationScreenView } } as ConversationScreenView

    @Test
    fun listShowsTwoConversationsAndOpensOneThatShowsTheServersMessagesAndSendsText() {
        val activity = open(2)
        val (first, second) = conversationIds()
        server.postAsBusiness(first, "first hello")
        server.postAsBusiness(second, "second hello")
        activity.until("second") { all -> all.firstOrNull { it.tag == second } }
        activity.until("first") { all -> all.firstOrNull { it.tag == first } }.performClick()
        val screen = activity.screen()
        assertCell(activity, activity.text("first hello"), Gravity.START, zendesk.messaging.R.color.zma_color_message_inbound)
        activity.until("divider") { all -> all.firstOrNull { it is MessagesDividerView && it.isShown } }
        screen.composer.setText("hi there")
        screen.sendButton.performClick()
        activity.text("Sent")
        assertEquals("hi there", server.conversations[first]!!.messages.last()["text"]!!.jsonPrimitive.content)
        val firstSent = { server.analyticsBatches.flatMap { it["events"]!!.jsonArray }.map { it.jsonObject }.filter { it["name"]!!.jsonPrimitive.content == "firstMessageSent" } }
        activity.until("first message analytics") { if (firstSent().isNotEmpty()) activity.window.decorView else null }
        assertEquals("inputField", firstSent().single()["metadata"]!!.jsonObject["details"]!!.jsonObject["source"]!!.jsonPrimitive.content)
        assertCell(activity, activity.text("hi there"), Gravity.END, zendesk.messaging.R.color.zma_color_message_outbound)
    }

    /** A text message shows in the given text cell, on its side, in its bubble colour. */
    private fun assertCell(activity: MessagingActivity, text: View, side: Int, colour: Int) {
        assertEquals(side, (text.parent as TextCellView).gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        assertEquals(activity.getColor(colour), (text.background as ColorDrawable).color)
    }

    @Test
    fun quickReplySendsItsPayload() {
        val activity = open(1)
        server.postAsBusiness(conversationIds().single(), "pick one", mapOf("Yes" to "YES_PAYLOAD", "No" to "NO_PAYLOAD"))
        activity.openOnlyConversation()
        activity.text("pick one")
        val reply = activity.until("reply") { all -> all.firstOrNull { it is Button && it.text == "No" } }
        assertTrue(reply.parent.parent is QuickReplyView)
        reply.performClick()
        activity.text("Sent")
        val sent = server.conversations[conversationIds().single()]!!.messages.last()
        assertEquals("No" to "NO_PAYLOAD", sent["text"]!!.jsonPrimitive.content to sent["payload"]!!.jsonPrimitive.content)
    }

    @Test
    fun postbackButtonSendsItsPostback() {
        val activity = open(1)
        server.postAsBusiness(conversationIds().single(), "track it", mapOf("Track order" to "TRACK"), "postback")
        activity.openOnlyConversation()
        activity.text("Track order").also { assertTrue(it.parent.parent is TextCellView) }.performClick()
        activity.until("postback") { if (server.postbacks.isNotEmpty()) activity.window.decorView else null }
        assertEquals(conversationIds().single() to "act_TRACK", server.postbacks.single())
    }

    @Test
    fun carouselShowsItsItems() {
        val activity = open(1)
        server.postCarouselAsBusiness(conversationIds().single(), mapOf("Shoes" to ("Buy shoes" to "https://shop.test/shoes"), "Hats" to ("Buy hats" to "https://shop.test/hats")))
        activity.openOnlyConversation()
        listOf("Shoes", "Buy shoes", "Hats", "Buy hats").forEach { activity.text(it) }
    }

    /** Opens a form of a name, an email and a plan field, shown through the form rendering, fills them with [name], [email] and plan b, and sends it. */
    private fun sendForm(name: String, email: String): MessagingActivity {
        val activity = open(1)
        server.postFormAsBusiness(conversationIds().single(), mapOf("text" to "Name", "email" to "Email", "select" to "Plan"), listOf("a", "b"))
        activity.openOnlyConversation()
        activity.text("Plan")
        val fields = views(activity.window.decorView).filterIsInstance<FieldView>()
        assertEquals(listOf("Name", "Email", "Plan"), fields.map { it.e.descriptor.label })
        fields[0].d.setText(name)
        fields[1].d.setText(email)
        fields[2].d.onItemClickListener.onItemClick(null, null, 1, 0)
        activity.text("Send").performClick()
        return activity
    }

    @Test
    fun formSubmittedReachesTheServerAsAFormResponse() {
        val activity = sendForm("Ada", "ada@example.com")
        activity.until("form response") { all -> all.filterIsInstance<FormResponseView>().firstOrNull { r -> listOf("ada@example.com", "b").all { t -> views(r).any { v -> v is TextView && v.text == t } } } }
        activity.until("response on server") { if (server.conversations[conversationIds().single()]!!.messages.last()["type"]!!.jsonPrimitive.content == "formResponse") activity.window.decorView else null }
        val fields = server.conversations[conversationIds().single()]!!.messages.last()["fields"].toString()
        assertTrue(fields, "Ada" in fields && "ada@example.com" in fields && "\"b\"" in fields)
    }

    @Test
    fun formWithAnInvalidEmailShowsTheErrorAndSendsNothing() {
        val activity = sendForm("Ada", "not-an-email")
        activity.text("Enter a valid email address")
        assertEquals("form", server.conversations[conversationIds().single()]!!.messages.last()["type"]!!.jsonPrimitive.content)
    }

    @Test
    fun agentTypingShowsTheIndicatorUntilItStops() {
        val activity = open(1)
        val id = conversationIds().single()
        server.postAsBusiness(id, "welcome")
        activity.openOnlyConversation()
        activity.text("welcome")
        val typing = activity.getString(zendesk.messaging.R.string.zuia_typing_indicator_label)
        server.activityAsBusiness(id, "typing:start")
        activity.text(typing)
        server.activityAsBusiness(id, "typing:stop")
        activity.until("no typing") { all -> if (all.none { it is TextView && it.text == typing }) activity.window.decorView else null }
    }

    @Test
    fun messageMenuCopiesItsText() {
        val activity = open(1)
        server.postAsBusiness(conversationIds().single(), "order 42")
        activity.openOnlyConversation()
        activity.text("order 42").performLongClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(zendesk.ui.android.R.id.zuia_cell_menu_copy, 0)
        assertEquals("order 42", activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun failedSendShowsRetryThatSendsAgain() {
        val activity = open(1)
        server.postAsBusiness(conversationIds().single(), "welcome")
        activity.openOnlyConversation()
        val screen = activity.screen()
        activity.text("welcome")
        // The screen tells the server it was read and opened alongside its fetch; both are in before the rejections.
        activity.until("read and opened") { if (server.activities.isNotEmpty() && server.analyticsBatches.isNotEmpty()) activity.window.decorView else null }
        repeat(3) { server.rejectNext(500) } // the typing start and the first message's analytics event go out before it
        screen.composer.setText("lost once")
        screen.sendButton.performClick()
        val retry = activity.text("Not sent. Tap to retry.") as TextView
        assertEquals(activity.getColor(zendesk.messaging.R.color.zma_color_error), retry.currentTextColor)
        retry.performClick()
        activity.text("Sent")
        assertEquals("lost once", server.conversations[conversationIds().single()]!!.messages.last()["text"]!!.jsonPrimitive.content)
    }

    @Test
    fun blankTextClearsTheComposerAndSendsNothing() {
        val activity = open(1)
        server.postAsBusiness(conversationIds().single(), "welcome")
        activity.openOnlyConversation()
        val screen = activity.screen()
        activity.text("welcome")
        screen.composer.setText("   ")
        screen.sendButton.performClick()
        assertEquals("", screen.composer.text.toString())
        screen.composer.setText("after")
        screen.sendButton.performClick()
        activity.text("Sent")
        assertEquals(listOf("welcome", "after"), server.conversations[conversationIds().single()]!!.messages.map { it["text"]!!.jsonPrimitive.content })
    }

    @Test
    fun deniedCameraPermissionShowsTheRationale() {
        val activity = open(1)
        activity.openOnlyConversation()
        val screen = activity.screen()
        screen.attachButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(zendesk.ui.android.R.id.menu_item_camera)!!.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        activity.text("To send photos and files, allow access in the app's settings.")
        screen.bottomSheetSettings.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun photoTakenOnceTheCameraIsAllowedIsUploaded() {
        // FileProvider keeps the paths of the data directory of the first test that used it; each test has its own.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val activity = open(1)
        server.postAsBusiness(conversationIds().single(), "welcome")
        activity.openOnlyConversation()
        activity.text("welcome")
        activity.screen().attachButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(zendesk.ui.android.R.id.menu_item_camera)!!.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        File(activity.cacheDir, capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).writeBytes(byteArrayOf(1, 2))
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, Intent())
        activity.until("photo") { if (server.conversations[conversationIds().single()]!!.messages.lastOrNull()?.get("type")?.jsonPrimitive?.content == "image") activity.window.decorView else null }
    }

    @Test
    fun filesPickedFromTheGalleryAreUploaded() {
        val activity = open(1)
        activity.openOnlyConversation()
        val screen = activity.screen()
        screen.attachButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(zendesk.ui.android.R.id.menu_item_gallery)!!.performClick()
        val uri = Uri.parse("content://picker/1")
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        resolver.setCursor(uri, RoboCursor().apply { setColumnNames(listOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)); setResults(arrayOf(arrayOf("picked.txt", 1L))) })
        resolver.registerInputStream(uri, "p".byteInputStream())
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        activity.text("picked.txt")
    }

    @Test
    fun loadMoreFetchesTheEarlierPage() {
        val activity = open(1)
        val id = conversationIds().single()
        // The messages come in real time once the new conversation's connection is up; all of them before the screen asks for the conversation, not while it does.
        val kit = Zendesk.instance!!.conversationKit
        untilRealtime()
        repeat(51) { server.postAsBusiness(id, "m$it") }
        activity.until("m50 in real time") { if (kit.repository.getConversation(id)!!.messages.size == 51) activity.window.decorView else null }
        activity.openOnlyConversation()
        val screen = activity.screen()
        activity.text("m50")
        val shown = { Zendesk.instance!!.conversationKit.repository.getConversation(id)!!.messages.any { (it.content as? TextMessage)?.text == "m0" } }
        assertFalse(shown())
        screen.messageLog.scrollToPosition(0)
        activity.until("m0") { if (shown()) activity.window.decorView else null }
    }

    @Test
    fun imageMessageOpensTheImageViewer() {
        val activity = open(1)
        val file = File.createTempFile("pic", ".png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        runBlocking { Zendesk.instance!!.conversationKit.store.dispatch(Action.UploadAttachment(conversationIds().single(), file)) }
        activity.openOnlyConversation()
        (activity.until("image cell") { all -> all.firstOrNull { it is ImageCellView && it.isShown } } as ImageCellView).image.performClick()
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        viewer.until("image") { all -> all.firstOrNull { it is ImageView && it.drawable != null } }
    }

    @Test
    fun fileMessageIsDownloadedAndOpenedWhenTheDownloadFinishes() {
        val activity = open(1)
        val file = File.createTempFile("notes", ".txt").apply { writeText("n") }
        runBlocking { Zendesk.instance!!.conversationKit.store.dispatch(Action.UploadAttachment(conversationIds().single(), file)) }
        activity.openOnlyConversation()
        activity.text(file.name).performClick()
        val manager = activity.getSystemService(DownloadManager::class.java)
        activity.until("download") { if (shadowOf(manager).requestCount > 0) activity.window.decorView else null }
        val id = (0L..9L).first { shadowOf(manager).getRequest(it) != null }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), request.title.toString()).writeText("n")
        request.status = DownloadManager.STATUS_SUCCESSFUL
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        activity.until("viewer") { shadowOf(activity).peekNextStartedActivity()?.let { activity.window.decorView } }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }

    private fun <T : android.app.Activity> T.until(what: String, find: (List<View>) -> View?): View {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            find(views(window.decorView))?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no $what" }
            Thread.sleep(20)
        }
    }
}
