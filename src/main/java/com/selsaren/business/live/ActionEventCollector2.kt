package com.selsaren.business.live

import com.selsaren.lib.eventbus.EventBus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class ActionEventCollector2(
    private val action: String,
    private val inlinedAction: String,
    private val activity: LiveAudienceActivity,
) {
    /**
     * Suspends for as long as the event flow keeps emitting. Events for other actions, or events
     * carrying a value, are ignored.
     */
    suspend fun collect() {
        EventBus.eventFlow.onEach { data ->
            // Only the bare action event, without a payload, closes the screen
            if (data.action == action && data.value == null) {
                activity.finish()
            }
        }.collect()
    }
}
