/*
 * Suspends while collecting the store's messageEventFlow, handing every event to a
 * MessageEventHandler bound to that store.
 */
package io.trtc.tuikit.atomicxcore.impl.message

/**
 * Collects message events from the store's event flow.
 */
internal suspend fun MessageListStoreImpl.collectMessageEvents() {
    messageEventFlow.collect(MessageEventHandler(this))
}
