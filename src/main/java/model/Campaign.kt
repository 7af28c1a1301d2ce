/*
 * Holds one campaign's integration, trigger, schedule, live status, path list and integer version
 * as a serializable record.
 */
package model

import kotlinx.serialization.Serializable

@Serializable
internal data class Campaign(
    val campaignId: String,
    val integration: Integration,
    val trigger: Trigger,
    val schedule: Schedule,
    val status: LiveState,
    val paths: List<String>,
    val version: Int,
)
