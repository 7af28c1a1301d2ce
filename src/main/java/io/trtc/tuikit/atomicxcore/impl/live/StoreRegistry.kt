package io.trtc.tuikit.atomicxcore.impl.live

/** The per-live store registry is LiveStoreFactory; callers also name it StoreRegistry. */
typealias StoreRegistry = LiveStoreFactory
