package analytics

import analyticsmodel.ClientEvent
import clientinfo.AnalyticsEvent
import clientinfo.EventContext
import zendesk.analyticskit.android.internal.data.AnalyticsEventRepository

/**
 * Keeps each client event as an analytics event in [repository], which uploads it with its batch.
 * [clientIdentifier] is the ConversationKit client of this device.
 */
internal class AnalyticsClient(
    private val repository: AnalyticsEventRepository,
    val clientIdentifier: String,
    private val enabled: Boolean,
) {
    suspend fun isEnabled(): Boolean = enabled

    suspend fun sendEvent(event: ClientEvent) = with(event.transcodedEvent) {
        repository.storeEvent(
            AnalyticsEvent(
                id = event.eventId,
                name = name,
                category = category,
                action = name,
                label = source,
                value = event.userId,
                property = event.date,
                context = EventContext(platform = "Android", appVersion = event.appVersion, sdkVersion = event.appVersion, clientInfo = clientInfo),
            )
        )
    }
}
