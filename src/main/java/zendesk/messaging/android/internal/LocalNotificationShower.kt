/*
 * Shows a proactive-message notification that carries the campaign id, and sends a campaign event
 * only when the app's notifications are enabled. It then reports NotificationHasBeenDisplayed
 * through setAuthenticator, or reports NotificationFailed with the thrown error if a step fails.
 */
package zendesk.messaging.android.internal

import androidx.core.app.NotificationManagerCompat
import model.NotificationFailed
import app.serialization.NotificationHasBeenDisplayed
import app.serialization.ProactiveMessage
import zendesk.conversationkit.android.ProactiveMessageStatusChanged

internal suspend fun ConversationHandler.showLocalNotification(
    id: Int,
    title: String,
    body: String,
    campaignId: String,
    localNotification: ProactiveMessage
) {
    // Any Throwable from the steps below is caught and reported as NotificationFailed rather than
    // rethrown.
    try {
        notificationHelper.showNotification(
            title = title,
            id = id,
            data = mapOf("CAMPAIGN_ID" to campaignId),
            body = body
        )
        // When notifications are disabled for notificationHelper.app, the campaign event is
        // skipped without an error.
        NotificationManagerCompat.from(notificationHelper.app)
            .takeIf(NotificationManagerCompat::areNotificationsEnabled)
            ?.also { eventSource.sendCampaignEvent(id, campaignId) }

        conversationKit.setAuthenticator(
            ProactiveMessageStatusChanged(
                proactiveMessageEventStatus = NotificationHasBeenDisplayed(
                    localNotification
                )
            )
        )
    } catch (e: Throwable) {
        conversationKit.setAuthenticator(
            ProactiveMessageStatusChanged(
                proactiveMessageEventStatus = NotificationFailed(
                    e
                )
            )
        )
    }
}
