/*
 * Turns an AnalyticsEvent into a ClientEvent and hands it to the analytics client. sendEvent first
 * checks that both the analytics client and the messaging settings allow analytics. createEvent
 * then gathers user, client, time, locale, device and settings data, and wraps the event's
 * category, name and source with a ClientInfo in a TranscodeResult. The user is fetched from
 * ConversationKit twice per event, once for the id and once in getAuthType.
 */
package zendesk.messaging.android.internal.analytics

import analyticskit.AnalyticsKit
import analyticsmodel.ClientEvent
import app.clientinfo.ClientInfo
import analyticsmodel.TranscodeResult
import android.os.Build
import zendesk.android.AuthenticationType.Jwt as JwtAuthenticated
import zendesk.android.AuthenticationType.Anonymous as Unauthenticated
import dateformatting.DateFormats
import localeprovider.LocaleProvider
import messagingsettings.MessagingSettings
import zendesk.conversationkit.android.ConversationKitApi
import java.util.Date
import java.util.UUID

/**
 * Builds analytics events and sends them through the analytics kit.
 */
internal class AnalyticsTracker(
    private val analyticsKit: AnalyticsKit,
    private val conversationKit: ConversationKitApi,
    private val localeProvider: LocaleProvider,
    private val messagingSettings: MessagingSettings
) {
    /**
     * Builds the event without checking whether analytics is enabled, since sendEvent does that
     * check. With no user the userId is an empty string, and every call makes a fresh random
     * eventId, so two calls for the same event get different ids.
     */
    suspend fun createEvent(event: AnalyticsEvent): ClientEvent {
        val userId = this.conversationKit.getUser()?.id ?: ""
        val clientId = this.analyticsKit.analyticsClient.clientIdentifier
        val eventId = UUID.randomUUID().toString()
        val packageName = "2.36.1"
        val category = "messaging"
        // The timestamp is taken when the event is built, not when the action happened.
        val date = DateFormats.timestampFormat.format(Date())
        // The locale is sent as a language tag such as en-US.
        val locale = this.localeProvider.currentLocale().toLanguageTag()
        val osVersion = Build.VERSION.RELEASE ?: ""
        // source is the trigger only for ConversationEvent instances; any other event, or a null
        // trigger, gives an empty string.
        val sourceClientInfo = ClientInfo(
            operatingSystemVersion = osVersion,
            channelName = this.messagingSettings.integrationId,
            multiConvoEnabled = this.messagingSettings.multiConvoEnabled,
            canUserCreateMoreConversations = this.messagingSettings.multiConvoEnabled,
            canUserSeeConversationList = this.messagingSettings.multiConvoEnabled,
            device = "${Build.MANUFACTURER} ${android.os.Build.MODEL}",
            userType = this.getAuthType(),
            source = (event as? ConversationEvent)?.trigger.orEmpty(),
            type = event.target
        )
        val transcodedEvent = TranscodeResult(
            category = event.category,
            name = event.name,
            source = event.source,
            clientInfo = sourceClientInfo
        )

        // appVersion and appName are fixed strings set in this method, not read from the host app.
        return ClientEvent(
            userId = userId,
            clientId = clientId,
            eventId = eventId,
            appVersion = packageName,
            appName = category,
            date = date,
            language = locale,
            transcodedEvent = transcodedEvent,
        )
    }

    suspend fun sendEvent(event: AnalyticsEvent) {
        // Returns before building anything, so a disabled tracker makes no user lookups and sends
        // nothing.
        if (!isEnabled())
            return

        val clientEvent = createEvent(event)
        this.analyticsKit.analyticsClient.sendEvent(clientEvent)
    }

    /**
     * Both flags must be true. Because && stops at the first false, the settings flag is read only
     * when the client is enabled.
     */
    private suspend fun isEnabled() =
        this.analyticsKit.analyticsClient.isEnabled() && this.messagingSettings.analyticsEnabled

    private suspend fun getAuthType(): String {
        // The user, if any, passes through e_2::M and the resulting authenticationType picks the
        // label. No user, a null result or any other type maps to an empty string.
        val authState = this.conversationKit.getUser()?.let(com.bumptech.glide.e_2::M)?.authenticationType

        return when (authState) {
            is Unauthenticated -> "unauthenticated"
            is JwtAuthenticated -> "JWTAuth"
            else -> ""
        }
    }

    private fun getPlatform(): String {
        return "Android"
    }
}
