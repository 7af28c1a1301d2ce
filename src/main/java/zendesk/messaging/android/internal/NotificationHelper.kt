package zendesk.messaging.android.internal

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import messaging.screen.MostRecentActiveConversation
import zendesk.messaging.R
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/**
 * Posts the SDK's notifications on its own channel; a tap opens the messaging screen of [channelKey]
 * with the notification's data and id as extras.
 */
internal class NotificationHelper(val app: Context, private val channelKey: String) {

    fun showNotification(title: String, id: Int, data: Map<String, String>, body: String) {
        val manager = NotificationManagerCompat.from(app)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(app.getString(R.string.zma_notification_channel_name)).build()
        )
        val intent = MessagingActivity.intent(app, channelKey, MostRecentActiveConversation())
            .putExtra(EXTRA_NOTIFICATION_ID, id)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        val notification = NotificationCompat.Builder(app, CHANNEL_ID)
            .setSmallIcon(R.drawable.zma_default_notification_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(app, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        manager.notify(id, notification)
    }

    companion object {
        const val CHANNEL_ID = "zendesk_messaging"
        const val EXTRA_NOTIFICATION_ID = "NOTIFICATION_ID"
    }
}
