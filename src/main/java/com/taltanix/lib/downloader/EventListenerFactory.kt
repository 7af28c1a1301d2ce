package com.taltanix.lib.downloader

/**
 * Makes the event listener of each call. Kind 0 is the factory of calls nobody listens to.
 */
class EventListenerFactory(val kind: Int) {
    fun create(call: Call2): DefaultEventListener = DefaultEventListener(null)
}
