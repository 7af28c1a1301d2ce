package app.connection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** An event of app.events.EventDispatcher: its [id] and the time it was made ([createdAt], ISO 8601 UTC). */
@Serializable
sealed class FrontendEvent {
    abstract val id: String
    abstract val createdAt: String
}

@Serializable
data class ArticlePayload(val articleId: Long, val articleTitle: String)

@Serializable
@SerialName("article")
data class ArticleEvent(override val id: String, override val createdAt: String, val article: ArticlePayload) : FrontendEvent()

@Serializable
data class LinkPayload(val messageId: String, val url: String)

@Serializable
@SerialName("link")
data class LinkEvent(override val id: String, override val createdAt: String, val link: LinkPayload) : FrontendEvent()

@Serializable
@SerialName("conversation")
data class ConversationEvent(override val id: String, override val createdAt: String, val conversationId: String) : FrontendEvent()

@Serializable
@SerialName("start")
data class StartEvent(override val id: String, override val createdAt: String) : FrontendEvent()

@Serializable
@SerialName("stop")
data class StopEvent(override val id: String, override val createdAt: String) : FrontendEvent()

@Serializable
data class CampaignPayload(val version: Int, val campaignId: String)

@Serializable
@SerialName("campaign")
data class CampaignEvent(override val id: String, override val createdAt: String, val campaign: CampaignPayload) : FrontendEvent()

/** Posts the dispatcher's events to the SDK's server, one a call, under the channel's app. */
internal interface FrontendEventService {
    @POST("/frontendevents/events")
    suspend fun send(@Query("app") appId: String, @Body event: FrontendEvent)
}
