/*
 * Reacts to bus events whose action equals the configured one by posting ViewRunnable(owner, 6) on
 * the owner view, whether or not the event carries a value; events with other actions are ignored.
 */
package com.selsaren.business.live.mini

import app.animation.ViewRunnable
import com.selsaren.lib.eventbus.EventMessage

class ActionEventHandler(
    private val action: String,
    private val owner: MiniContainerView,
) {
    suspend operator fun invoke(event: EventMessage) {
        if (event.action == action) {
            if (event.value != null) {
                owner.post(ViewRunnable(owner, 6))
            } else {
                owner.post(ViewRunnable(owner, 6))
            }
        }
    }
}
