package app.proactive

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Model for sending analytics events to Proactive
 *
 * @property buid Business unit id
 * @property suid Shared user id
 * @property channel The channel of the proactive message device. For example, 'mobile-sdk'.
 * @property version The version of the SDK.
 * @property timestamp Timestamp when the event occurred.
 * @property idempotencyToken Token identifying the event so it is only processed once.
 * @property proactiveCampaign The properties of the proactive campaign.
 */
@Serializable
internal data class ProactiveMessageAnalyticsEvent(
    val buid: String,
    @Required val channel: String = "mobile-sdk",
    @Required val version: String = "Zendesk-SDK/3.17.0",
    val timestamp: String,
    val suid: String,
    val idempotencyToken: String,
    val proactiveCampaign: ProactiveCampaignAnalyticsDTO,
)
