package zendesk.analyticskit.android.internal.storage

import clientinfo.AnalyticsEvent
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Keeps the analytics events that are not sent yet in a JSON file, so they survive a restart.
 * Its calls run on [dispatcher].
 */
internal class AnalyticsStorage(
    private val file: File,
    private val json: Json,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val serializer = ListSerializer(AnalyticsEvent.serializer())

    fun loadEvents(): List<AnalyticsEvent> =
        if (file.exists()) runCatching { json.decodeFromString(serializer, file.readText()) }.getOrDefault(emptyList()) else emptyList()

    fun saveEvent(event: AnalyticsEvent) = write(loadEvents() + event)

    fun deleteSentEvents(events: List<AnalyticsEvent>) {
        val ids = events.mapTo(HashSet()) { it.id }
        write(loadEvents().filterNot { it.id in ids })
    }

    fun clearEvents() {
        file.delete()
    }

    private fun write(events: List<AnalyticsEvent>) {
        file.parentFile?.mkdirs()
        file.writeText(json.encodeToString(serializer, events))
    }
}
