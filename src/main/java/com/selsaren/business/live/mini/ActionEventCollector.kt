/*
 * Suspends collecting EventBus.eventFlow and routes each event through one ActionEventHandler
 * built for the given action and owner.
 */
package com.selsaren.business.live.mini

import com.selsaren.lib.eventbus.EventBus

class ActionEventCollector(
    private val action: String,
    private val owner: MiniContainerView,
) {
    suspend fun run() {
        val handler = ActionEventHandler(action, owner)
        EventBus.eventFlow.collect { event -> handler(event) }
    }
}
