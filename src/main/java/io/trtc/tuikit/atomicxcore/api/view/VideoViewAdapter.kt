package io.trtc.tuikit.atomicxcore.api.view

/**
 * The host's own video views for a LiveCoreView, set with setVideoViewAdapter, which keeps it.
 */
interface VideoViewAdapter
