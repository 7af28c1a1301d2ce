/*
 * Pairs a store object with an optional dispatcher, visible only within this file.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.Dispatcher

private data class StoreEntry(
    val store: Any,
    val dispatcher: Dispatcher? = null
)
