package io.trtc.tuikit.atomicxcore.impl.common

/**
 * What MessageEventDispatcher keeps (weakly) per event name: the holder of a message list store.
 */
interface MessageEventListener
