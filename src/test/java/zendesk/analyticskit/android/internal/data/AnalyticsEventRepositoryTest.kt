package zendesk.analyticskit.android.internal.data

import app.clientinfo.ClientInfo
import clientinfo.AnalyticsEvent
import clientinfo.AnalyticsSettings
import clientinfo.Article
import clientinfo.EventContext
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import zendesk.analyticskit.android.internal.storage.AnalyticsStorage
import zendesk.standin.MessagingServer

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventRepositoryTest {
    private val server = MessagingServer().start()
    private val json = Json { ignoreUnknownKeys = true }
    private val storage = AnalyticsStorage(File.createTempFile("analytics", ".json").apply { delete() }, json, Dispatchers.IO)
    private val service = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
        .create(AnalyticsService::class.java)

    @After
    fun stop() = server.shutdown()

    private fun event(id: String) = AnalyticsEvent(
        id, "article_clicked", "guide", "click", "article", "1", "p",
        EventContext("android", "1.0", "1.15.0", ClientInfo("14", "web", true, true, true, "pixel", "anonymous", "messaging", Article("a1"))),
    )

    @Test
    fun fullBatchIsPostedAndLeavesStorageWhileAPartialOneWaits() = runBlocking {
        val repository = AnalyticsEventRepository(AnalyticsSettings(2), service, storage, this, Dispatchers.IO)
        repository.storeEvent(event("e1"))
        assertEquals(0, server.analyticsBatches.size)
        assertEquals(1, storage.loadEvents().size)

        repository.storeEvent(event("e2"))
        val sent = server.analyticsBatches.single()["events"]!!.jsonArray
        assertEquals(listOf("e1", "e2"), sent.map { it.jsonObject["id"]!!.jsonPrimitive.content })
        assertEquals("Article", sent[0].jsonObject["metadata"]!!.jsonObject["details"]!!.jsonObject["type"]!!.jsonPrimitive.content)
        assertEquals(emptyList<AnalyticsEvent>(), storage.loadEvents())
        assertEquals("POST /frontendevents/dl?client=${repository.sessionId}", server.requests.last())
    }

    @Test
    fun failedBatchStaysStored() = runBlocking {
        server.shutdown()
        val repository = AnalyticsEventRepository(AnalyticsSettings(1), service, storage, this, Dispatchers.IO)
        repository.storeEvent(event("e1"))
        assertEquals(listOf("e1"), storage.loadEvents().map { it.id })
    }
}
