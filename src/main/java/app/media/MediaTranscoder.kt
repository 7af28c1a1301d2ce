package app.media

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.dispatch.DeferredTask
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import transcoder.AudioTranscoder
import transcoder.AvSyncer
import transcoder.CodecTask
import transcoder.EncoderTask
import transcoder.FinishListener
import transcoder.MuxerController
import transcoder.VideoTranscoder
import util.MediaTrackUtils

/**
 * One transcode of inputUri into outputFile: a video and an audio transcoder, each on its own
 * thread, feed the muxer (remuxer) through customHandler. listener hears the result once.
 */
class MediaTranscoder(private val context: Context) {
    /**
     * Whom SampleDispatcher reports progress to.
     */
    class Progress(val listener: Any?, val model: Any?)

    val started = AtomicBoolean(false)
    var inputUri: Uri? = null
    var outputFile: File? = null
    var listener: ((TranscodeResult) -> Unit)? = null
    lateinit var customHandler: Handler
    internal lateinit var remuxer: MuxerController
    var continuation: Progress? = null

    /**
     * Source duration in ms, the unit of the sample times SampleDispatcher divides by it.
     */
    var totalDurationMs = 0L
    val lastProgressTime = AtomicLong(0L)

    /**
     * Runs on customHandler's thread. A source that can't be opened ends at once with a failure.
     */
    fun startTranscode(config: VideoCompressionConfig) {
        val uri = inputUri ?: return onStatus(false)
        val out = outputFile ?: return onStatus(false)
        val extractors = mutableListOf<MediaExtractor>()
        val loopers = mutableListOf<Looper>()
        try {
            val avSyncer = AvSyncer()
            val videoExtractor = MediaExtractor().also { extractors += it }.apply { setDataSource(context, uri, null) }
            val videoTrack = MediaTrackUtils.findTrackIndex(videoExtractor, "video/")
            if (videoTrack >= 0) {
                val format = videoExtractor.getTrackFormat(videoTrack)
                if (format.containsKey(MediaFormat.KEY_DURATION)) totalDurationMs = format.getLong(MediaFormat.KEY_DURATION) / 1000
            }
            val audioExtractor = MediaExtractor().also { extractors += it }.apply { setDataSource(context, uri, null) }
            val hasAudio = MediaTrackUtils.findTrackIndex(audioExtractor, "audio/") >= 0

            val muxHandler = FinishListener(newLooper("MuxerThread").also { loopers += it })
            remuxer = MuxerController(out.absolutePath).apply {
                muxer = MediaMuxer(out.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                callback = ResultDispatcher(this@MediaTranscoder, 1)
                handler = muxHandler
                audioPending = hasAudio
            }

            val video = VideoTranscoder(videoExtractor, config, avSyncer)
            val videoHandler = FinishListener(newLooper("VideoTranscoderThread").also { loopers += it })
            video.handler = videoHandler
            videoHandler.post(EncoderTask(video, 0))
            videoHandler.post(DeferredTask(12, video, ResultDispatcher(this, 1)))

            var audio: AudioTranscoder? = null
            var audioHandler: FinishListener? = null
            if (hasAudio) {
                audio = AudioTranscoder(audioExtractor, avSyncer)
                audioHandler = FinishListener(newLooper("AudioTranscoderThread").also { loopers += it })
                audio.handler = audioHandler
                audioHandler.post(CodecTask(audio, 0))
                audioHandler.post(DeferredTask(6, audio, ResultDispatcher(this, 0)))
            } else {
                audioExtractor.release()
            }

            // Posted through customHandler so the status that notifyStatus queued there first
            // reaches the muxer thread before that thread ends.
            muxHandler.onFinishedAction = {
                customHandler.post {
                    videoHandler.post(DeferredTask(11, video, videoHandler))
                    if (audio != null) audioHandler?.post(DeferredTask(5, audio, audioHandler))
                    muxHandler.post(DeferredTask(9, remuxer, muxHandler))
                    customHandler.looper.quitSafely()
                }
            }
        } catch (e: Throwable) {
            e.message
            loopers.forEach { it.quitSafely() }
            extractors.forEach { it.release() }
            onStatus(false)
            customHandler.looper.quitSafely()
        }
    }

    fun onStatus(success: Boolean) {
        val l = listener ?: return
        listener = null
        val file = outputFile ?: File("")
        l(TranscodeResult(if (success) "" else "transcode failed", file, success))
    }

    private fun newLooper(name: String) = HandlerThread(name).also { it.start() }.looper
}
