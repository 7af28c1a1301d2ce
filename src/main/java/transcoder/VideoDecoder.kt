/*
 * Decodes video from a MediaExtractor with a MediaCodec that renders into a SurfaceTexture.
 * queueInput feeds one sample, or the end of stream, per call. nextFrame releases at most one
 * output buffer for rendering, then waits for the frame-available callback before latching the
 * image as a TextureFrame. frameReleased ties the two steps together: while a rendered buffer
 * waits for its texture, no further output is dequeued.
 */
package transcoder

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaExtractor
import android.os.Handler
import android.view.Surface
import java.util.concurrent.atomic.AtomicBoolean

internal class VideoDecoder : SurfaceTexture.OnFrameAvailableListener {
    lateinit var extractor: MediaExtractor
    var textureId: Int = 0
    var surfaceTexture: SurfaceTexture? = null
    var outputSurface: Surface? = null
    var decoder: MediaCodec? = null
    val transformMatrix = FloatArray(16)
    val frameAvailable = AtomicBoolean(false)
    var frameAvailableCallbackHandler: Handler? = null
    val bufferInfo = MediaCodec.BufferInfo()
    var inputEnded: Boolean = false
    var outputEnded: Boolean = false
    var frameReleased: Boolean = false
    var presentationTimeMs: Long = 0L

    fun nextFrame(): TextureFrame? {
        if (outputEnded && !frameReleased) {
            // Output has ended and no rendered frame is pending.
            return null
        }

        if (!frameReleased) {
            val outIndex = decoder!!.dequeueOutputBuffer(bufferInfo, 1000L)
            if (outIndex >= 0) {
                val eos = bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                val render = bufferInfo.size > 0
                // Converts microseconds to milliseconds, e.g. 33366 becomes 33.
                val timeMs = bufferInfo.presentationTimeUs / 1000
                // With render true the buffer goes to the surface; empty buffers are dropped
                // unrendered.
                decoder!!.releaseOutputBuffer(outIndex, render)
                if (eos) {
                    outputEnded = true
                }

                when {
                    render -> {
                        presentationTimeMs = timeMs
                        frameReleased = true
                    }
                    eos -> {
                        presentationTimeMs = timeMs
                    }
                    else -> {
                        // ignore empty buffer
                    }
                }
            }

            // An end-of-stream buffer with no image yields a frame with texture id 0 flagged as
            // ended.
            if (outputEnded && !frameReleased) {
                return TextureFrame(0, transformMatrix, presentationTimeMs, true)
            }
        }

        // Until onFrameAvailable fires, null is returned and the next call skips dequeuing.
        if (!frameAvailable.getAndSet(false)) return null

        surfaceTexture!!.updateTexImage()
        surfaceTexture!!.getTransformMatrix(transformMatrix)
        // Lets the next call dequeue another output buffer.
        frameReleased = false
        return TextureFrame(textureId, transformMatrix, presentationTimeMs, outputEnded)
    }

    fun queueInput(): Boolean {
        if (inputEnded) return false

        // Waits up to 3000 µs for an input buffer; false means nothing was queued.
        val inIndex = decoder!!.dequeueInputBuffer(3000)
        if (inIndex < 0) return false

        val inputBuffer = decoder!!.getInputBuffer(inIndex)
        if (inputBuffer == null) return false

        val size = extractor.readSampleData(inputBuffer, 0)
        // A negative size means the extractor is exhausted, so an empty end-of-stream buffer is
        // queued once.
        return if (size < 0) {
            decoder!!.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            inputEnded = true
            true
        } else {
            val pts = extractor.sampleTime
            decoder!!.queueInputBuffer(inIndex, 0, size, pts, 0)
            extractor.advance()
            true
        }
    }

    override fun onFrameAvailable(texture: SurfaceTexture?) {
        frameAvailable.set(true)
    }
}
