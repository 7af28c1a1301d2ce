package io.trtc.tuikit.atomicxcore.api.view

/**
 *
 * Video stream type used by {@link RoomParticipantView}
 *
 * @constant CAMERA Camera video stream.
 * @constant SCREEN Screen sharing stream.
 *
 */
enum class VideoStreamType(val value: Int) {

    CAMERA(0),
    SCREEN(1);

    companion object {
        private val valueMap: Map<Int, VideoStreamType> = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): VideoStreamType {
            // Unknown values fall back to CAMERA, so parse(7) returns CAMERA.
            return valueMap[value] ?: CAMERA
        }
    }
}
