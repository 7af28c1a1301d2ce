package com.selsaren.business.live

/** The live picture's pinch zoom: its scale and pan offset in pixels. */
class ZoomState {
    var scale = 1.0f
    var offsetX = 0.0f
    var offsetY = 0.0f
}
