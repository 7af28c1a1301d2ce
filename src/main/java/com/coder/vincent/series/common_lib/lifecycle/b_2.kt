package com.coder.vincent.series.common_lib.lifecycle

/** The lifecycle state an ActivityItem records for its activity. */
enum class b_2 {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED,
}
