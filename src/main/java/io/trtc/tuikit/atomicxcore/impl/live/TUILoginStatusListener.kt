package io.trtc.tuikit.atomicxcore.impl.live

/**
 * The type of RoomEngineLogin.engineCallback; nothing in the project implements or calls it yet.
 */
interface TUILoginStatusListener
