package app.serialization

import kotlinx.serialization.Serializable

/**
 * responseTimeDto may be null but, lacking a default, is still a required key.
 */
@Serializable
internal data class WaitTimeData(
    val queuePosition: Int,
    val lowestQueuePosition: Int,
    val responseTimeDto: ResponseTime?,
    val isInitialRouting: Boolean)
