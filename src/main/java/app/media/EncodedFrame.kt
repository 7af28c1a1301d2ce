/*
 * Pairs an encoded buffer with its MediaCodec metadata, track type, timestamp and end-of-stream
 * flag, plus shared empty end-of-stream frames for each track.
 */
package app.media

import android.media.MediaCodec
import java.nio.ByteBuffer

internal data class EncodedFrame(
    val data: ByteBuffer,
    val bufferInfo: MediaCodec.BufferInfo,
    val isEndOfStream: Boolean,
    val trackType: TrackType,
    val timestampMs: Long
) {
    companion object {
        /**
         * These markers carry no sample data, and their timestamp is Long.MAX_VALUE, the largest
         * possible value.
         */
        val EMPTY_VIDEO = EncodedFrame(
            ByteBuffer.allocate(0), MediaCodec.BufferInfo(),
            isEndOfStream = true, TrackType.VIDEO, Long.MAX_VALUE
        )
        val EMPTY_AUDIO = EncodedFrame(
            ByteBuffer.allocate(0), MediaCodec.BufferInfo(),
            isEndOfStream = true, TrackType.AUDIO, Long.MAX_VALUE
        )
    }
}
