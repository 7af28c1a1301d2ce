package zendesk.messaging.android.internal

import android.app.NotificationManager
import android.content.Context
import app.serialization.NotificationHasBeenDisplayed
import app.serialization.ProactiveMessage
import backend.awaitUntil
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import model.ConversationOpenedStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.android.Zendesk
import zendesk.conversationkit.android.ProactiveMessageStatusChanged
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.messaging.android.internal.messagingscreen.loginAndCreate
import zendesk.standin.MessagingServer
import com.selsaren.app.DartSide

/** The SDK's ConversationHandler, made by the plugin's initialize, against the stand-in messaging server. */
@RunWith(RobolectricTestRunner::class)
class ConversationHandlerTest {
    private val server = MessagingServer().start()
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication()).also { GeneratedPluginRegistrant.registerWith(it) }

    @After
    fun stop() = server.shutdown()

    private fun realtimeConnections() = server.requests.count { it.startsWith("GET /faye") }

    @Test
    fun newConversationIsReportedAndInitialSyncOpensTheStoredUsersActiveConversation() {
        val conversationId = loginAndCreate(engine, server, 1).single()
        awaitUntil { realtimeConnections() == 1 && server.frontendEvents.isNotEmpty() }
        assertEquals(conversationId, server.frontendEvents.single()["conversationId"]!!.jsonPrimitive.content)
        // A restart: the SDK initializes again over the user it stored.
        DartSide.call(engine, "zendesk_messaging", "initialize", mapOf("channelKey" to server.channelKey))
        awaitUntil { realtimeConnections() == 2 }
    }

    @Test
    fun proactiveMessageNotificationIsShownReportedAndOpensItsConversation() {
        loginAndCreate(engine, server, 0)
        val zendesk = Zendesk.instance!!
        val events = CopyOnWriteArrayList<Any>()
        zendesk.conversationKit.addListener { (it as? ProactiveMessageStatusChanged)?.let { events.add(it.proactiveMessageEventStatus) } }
        val message = ProactiveMessage(7, "Hello", "Need help?", "campaign-1", 3, "jwt")
        zendesk.conversationKit.repository.localStorage.proactiveMessagingStorage.setProactiveMessage(message)

        runBlocking { zendesk.messaging.conversationHandler.showLocalNotification(message.id, message.title, message.body, message.campaignId, message) }
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals("Hello", shadowOf(notifications.single()).contentTitle)
        assertEquals(listOf(NotificationHasBeenDisplayed(message)), events)
        awaitUntil { server.frontendEvents.isNotEmpty() }
        val campaign = server.frontendEvents.single()["campaign"]!!.jsonObject
        assertEquals("campaign-1", campaign["campaignId"]!!.jsonPrimitive.content)

        // A tap on the notification opens the messaging screen, which tells the handler.
        Robolectric.buildActivity(MessagingActivity::class.java, shadowOf(notifications.single().contentIntent).savedIntent).setup()
        awaitUntil { events.size == 2 }
        assertEquals(ConversationOpenedStatus(message), events[1])
        assertEquals(7, zendesk.messaging.conversationHandler.proactiveMessageId)
    }
}
