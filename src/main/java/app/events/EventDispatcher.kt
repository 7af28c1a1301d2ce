/*
 * Turns app actions into typed event objects and hands each one to the dispatchEvent callback
 * supplied by the owner. Construction registers a ConversationListener built over this dispatcher
 * with the ConversationKit instance, so that listener can reach the send methods. Every send
 * method stamps its event with a new random UUID string and the current time before dispatching.
 */
package app.events

import app.connection.ArticleEvent
import app.connection.ArticlePayload
import app.connection.CampaignEvent
import app.connection.CampaignPayload
import app.connection.ConversationEvent
import app.connection.LinkEvent
import app.connection.LinkPayload
import app.connection.StartEvent
import app.connection.StopEvent
import app.util.toTimestamp
import java.util.Date
import java.util.UUID
import zendesk.conversationkit.android.ConversationKitApi as ConversationKit

/**
 * dispatchEvent receives each event typed as Any, so the receiver must check the concrete event
 * class. The conversationKit reference is used only in init and is not kept.
 */
class EventDispatcher(private val dispatchEvent: (event: Any) -> Unit, conversationKit: ConversationKit) {

    init {
        // Each dispatcher that is constructed adds its own new listener instance.
        conversationKit.addListener(ConversationListener(this))
    }

    fun sendArticleEvent(articleId: Long, articleTitle: String) {
        dispatchEvent(
            ArticleEvent(
                id = UUID.randomUUID().toString(),
                createdAt = Date().toTimestamp(),
                article = ArticlePayload(articleId = articleId, articleTitle = articleTitle)
            ),
        )
    }

    /**
     * The conversationId argument is stored in the payload's messageId field.
     */
    fun sendLinkEvent(conversationId: String, url: String) {
        dispatchEvent(
            LinkEvent(
                id = UUID.randomUUID().toString(),
                createdAt = Date().toTimestamp(),
                link = LinkPayload(messageId = conversationId, url = url)
            ),
        )
    }

    fun sendConversationEvent(conversationId: String) {
        dispatchEvent(
            ConversationEvent(
                createdAt = Date().toTimestamp(),
                id = UUID.randomUUID().toString(),
                conversationId = conversationId
            ),
        )
    }

    fun sendStartEvent() {
        dispatchEvent(
            StartEvent(
                id = UUID.randomUUID().toString(),
                createdAt = Date().toTimestamp()
            ),
        )
    }

    fun sendStopEvent() {
        dispatchEvent(
            StopEvent(
                id = UUID.randomUUID().toString(),
                createdAt = Date().toTimestamp()
            ),
        )
    }

    /**
     * The version and campaign id are passed unchanged into the CampaignPayload.
     */
    fun sendCampaignEvent(campaignVersion: Int, campaignId: String) {
        dispatchEvent(
            CampaignEvent(
                id = UUID.randomUUID().toString(),
                createdAt = Date().toTimestamp(),
                campaign = CampaignPayload(
                    version = campaignVersion,
                    campaignId = campaignId
                )
            ),
        )
    }
}
