/*
 * Queues encoded video and audio samples and writes them into a MediaMuxer. addTrack stores each
 * track index and calls start. start runs only once video is added and, while audioPending holds,
 * audio too; it then posts a MuxerTask that calls drain. Each drain pass writes at most one sample
 * per unfinished track and posts the next pass. An end-of-stream sample marks its track done. When
 * both tracks are done, or on any error, the muxer is released, and the callback and
 * FinishListener are told the result.
 */
package transcoder

import android.media.MediaMuxer
import app.media.EncodedFrame
import app.media.ResultDispatcher
import app.media.TrackType

internal class MuxerController(private val outputPath: String) {

    @Volatile
    var stopped: Boolean = false

    var callback: ResultDispatcher? = null
    var muxer: MediaMuxer? = null

    var started: Boolean = false
    var prepared: Boolean = false
    var audioAdded: Boolean = false
    var videoDone: Boolean = false
    var audioDone: Boolean = false
    var finished: Boolean = false

    var handler: FinishListener? = null

    var videoTrackIndex: Int = -1
    var audioTrackIndex: Int = -1
    /**
     * When true, start waits for an audio track as well as a video track.
     */
    var audioPending: Boolean = true

    val videoSamples: ArrayDeque<EncodedFrame> = ArrayDeque()
    val audioSamples: ArrayDeque<EncodedFrame> = ArrayDeque()

    /**
     * Ends the drain loop, frees the muxer, and reports failure to the callback before the handler
     * is notified.
     */
    private fun handleError(e: Throwable) {
        e.message
        stopped = true
        releaseMuxer()
        callback?.notifyStatus(false)
        handler?.onFinished()
    }

    private fun writeSample(
        queue: ArrayDeque<EncodedFrame>,
        trackIndex: Int,
        isVideo: Boolean
    ): Boolean {
        // An empty queue yields null, which tells scheduleDrain that nothing was written for this
        // track.
        val sample = if (queue.isNotEmpty()) queue.removeFirst() else null

        when {
            sample == null -> return false
            // End-of-stream samples are never written; they mark the track finished and still
            // count as progress.
            sample.isEndOfStream -> {
                if (isVideo) {
                    videoDone = true
                } else {
                    audioDone = true
                }
                return true
            }
            else -> {
                val m = muxer
                if (m == null) {
                    throw IllegalStateException("muxer is null when writing sample")
                }
                m.writeSampleData(trackIndex, sample.data, sample.bufferInfo)
                return true
            }
        }
    }

    fun releaseMuxer() {
        videoSamples.clear()
        audioSamples.clear()
        // MediaMuxer.stop is valid only after start. Errors are swallowed so that release and the
        // null reset still run.
        if (started) {
            try {
                muxer?.stop()
            } catch (e: Throwable) {
                // ignore
            }
        }
        try {
            muxer?.release()
        } catch (e: Throwable) {
            // ignore
        }
        muxer = null
    }

    fun drain() {
        // Stale posted tasks end here once the muxer has not started, has finished or has stopped.
        if (!started || finished || stopped) return

        try {
            scheduleDrain()
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    private fun scheduleDrain() {
        val videoFinished = videoDone
        val audioFinished = audioDone

        when {
            videoFinished && audioFinished -> {
                finished = true
                releaseMuxer()
                callback?.notifyStatus(true)
                handler?.onFinished()
            }

            else -> {
                var wroteAny = false

                if (!videoFinished) {
                    wroteAny = writeSample(videoSamples, videoTrackIndex, isVideo = true)
                }

                if (!audioFinished) {
                    val wroteAudio = writeSample(audioSamples, audioTrackIndex, isVideo = false)
                    wroteAny = wroteAny || wroteAudio
                }

                val h = handler
                // The next pass is posted at once while samples flow; when both queues are empty,
                // it is retried after 1 ms instead of spinning.
                if (wroteAny) {
                    if (h != null) {
                        try {
                            h.post(MuxerTask(this, 2))
                        } catch (_: Throwable) {}
                    }
                } else {
                    if (h != null) {
                        try {
                            h.postDelayed(MuxerTask(this, 3), 1L)
                        } catch (_: Throwable) {}
                    }
                }
            }
        }
    }

    /**
     * Adds the track an encoder reported and starts the muxer once every expected track is in.
     */
    fun addTrack(type: TrackType, format: android.media.MediaFormat) {
        try {
            val m = muxer ?: throw IllegalStateException("muxer is null when adding a track")
            if (type == TrackType.VIDEO) {
                videoTrackIndex = m.addTrack(format)
                prepared = true
            } else {
                audioTrackIndex = m.addTrack(format)
                audioAdded = true
            }
            start()
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    fun start() {
        if (!prepared) return
        if (started) return

        val needAudio = audioPending
        // For example, if only video has been added and audioPending is true, start returns; the
        // audio addTrack call runs start again.
        if (needAudio && !audioAdded) return

        val m = muxer
        if (m == null) {
            throw IllegalStateException("muxer is null when starting")
        }

        m.start()
        started = true
        // videoDone is always false here, since prepared was checked. audioDone is true only when
        // no audio is expected, so drain never waits on a missing audio end-of-stream.
        videoDone = !prepared
        audioDone = !needAudio || !audioAdded
        val handlerRef = handler
        if (handlerRef != null) {
            try {
                handlerRef.post(MuxerTask(this, 1))
            } catch (_: Throwable) {}
        }
    }
}
