package io.trtc.tuikit.atomicxcore.api.view

/**
 * The host's own video views for a LiveCoreView, set with setVideoViewAdapter. LiveCoreView keeps
 * it and asks nothing of it yet.
 */
interface VideoViewAdapter
