/*
 * Queue and response-time data read from snake_case keys such as queue_position. responseTimeDto
 * is nullable but has no default, so its key is still required by default decoding.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.WaitTimeData")
data class WaitTimeData(
    @SerialName("queue_position") val queuePosition: Int,
    @SerialName("lowest_queue_position") val lowestQueuePosition: Int,
    @SerialName("response_time") val responseTimeDto: ResponseTime?,
    @SerialName("is_initial_routing") val isInitialRouting: Boolean)
