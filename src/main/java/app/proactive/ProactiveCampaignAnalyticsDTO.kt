package app.proactive

import kotlinx.serialization.Serializable

/**
 * DTO for the proactive message properties.
 *
 * @property campaignId Unique identifier for the campaign.
 * @property action The action associated with the analytics event, represented by
 *                  the [ProactiveCampaignAnalyticsAction] enum.
 * @property timestamp Timestamp when the event occurred.
 * @property version The version of the SDK.
 * @property visitorId The unique identifier for the visitor.
 */
@Serializable

internal data class ProactiveCampaignAnalyticsDTO(
    val campaignId: String,
    val action: ProactiveCampaignAnalyticsAction,
    val timestamp: String,
    val version: Int,
    val visitorId: String,
)
