package com.selsaren.business.live.barrage

/**
 * A relative time, expressed as a value in a time unit.
 *
 * @property unit The time unit for display.
 * @property value The numeric value in [unit].
 */
data class TimeAgo(
    val unit: RelativeTimeUnit,
    val value: Long
)
