/*
 * Carries the route arguments that are posted on the event bus for the live room page.
 */
package com.selsaren.client.route

data class LiveRoomArguments(
    val arguments: Map<*, *>
)
