package analytics

import analyticsmodel.ClientEvent
import clientinfo.AnalyticsEvent
import clientinfo.EventContext
import zendesk.analyticskit.android.internal.data.AnalyticsEventRepository

/**
 * Keeps each client event as an analytics event in [repository], which uploads it with its batch
 * under [clientIdentifier], the repository's session.
 */
internal class AnalyticsClient(private val repository: AnalyticsEventRepository) {
    val clientIdentifier: String get() = repository.sessionId

    /** Nothing in the channel's settings turns analytics off. */
    suspend fun isEnabled(): Boolean = true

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
