/*
 * Banner variant: response time and queue position, each with a show flag.
 */
package app.messaging2

data class QueuedState(
    val shouldShowResponseTime: Boolean,
    val responseTime: ResponseTimeRange,
    val shouldShowQueue: Boolean,
    val queuePosition: Int,
    val lowestQueuePosition: Int,
) : BannerType()
