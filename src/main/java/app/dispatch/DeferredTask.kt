/*
 * Bundles many unrelated deferred actions into one Runnable: kind picks a branch of run, which
 * casts the two untyped arguments to that branch's types and acts on them. Callers post a
 * DeferredTask built with a matching kind and argument pair, and run keeps no state between calls.
 * The branches cover Flutter channel replies, image compression, steps and teardown of the audio,
 * video and muxer work, latch hand-offs, Firebase app deletion and album popup updates.
 */
package app.dispatch

import android.os.SystemClock
import androidx.exifinterface.media.ExifInterface
import app.media.EncodedFrame
import app.media.ResultDispatcher
import compress.Chain
import compress.Task2
import formats.ImageHandler
import handlers.HandlerRegistry
import io.flutter.plugin.common.MethodChannel.Result as ResultSender
import io.flutter.plugin.common.MethodChannel
import io.trtc.tuikit.quanotra.api.AlbumListView
import io.trtc.tuikit.quanotra.api.AlbumModel
import java.util.concurrent.CountDownLatch
import logging.DebugFlags
import popup.PopupPanel
import transcoder.AudioTranscoder
import transcoder.FinishListener
import transcoder.MuxerController
import transcoder.VideoTranscoder

/**
 * Runnable whose action is selected by [kind] and applied to [first] and [second].
 */
class DeferredTask(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    /**
     * Builds the kind 15 error reply with the message in first and the sender in second, the order
     * that run reads them in.
     */
    constructor(sender: ResultSender, message: String) : this(15, message, sender)

    override fun run() {
        when (kind) {
            // Each branch casts first and second to fixed types, so a kind paired with other
            // argument types throws ClassCastException.
            // The strict-mode penalty-death lambda of the fragment library, whose served build
            // keeps it private: it logs the violation and throws it.
            0 -> {
                android.util.Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${first as String}", second as androidx.fragment.app.strictmode.Violation)
                throw second
            }
            // An IllegalStateException from delete is swallowed, so the task still completes with
            // null. Any other exception, including one from getInstance, fails the task instead.
            1 -> {
                val name = first as String
                val res = second as com.google.android.gms.tasks.TaskCompletionSource<Void?>
                try {
                    val app = com.google.firebase.FirebaseApp.getInstance(name)
                    try {
                        app.delete()
                    } catch (e: IllegalStateException) {
                        // ignored
                    }
                    res.setResult(null)
                } catch (e: Exception) {
                    res.setException(e)
                }
            }
            // The served work-runtime's ConstraintTrackingWorker runs on coroutines and no longer
            // has the inner-future listener this branch called; nothing in the program posts kind 2.
            2 -> {
                first as androidx.work.impl.workers.ConstraintTrackingWorker
                second as com.google.common.util.concurrent.ListenableFuture<*>
            }
            3 -> {
                val task = first as Task2
                val context = second as android.content.Context
                @Suppress("UNCHECKED_CAST")
                val args = task.call.arguments as List<Any>
                val bytes = args[0] as ByteArray
                var width = args[1] as Int
                var height = args[2] as Int
                val quality = args[3] as Int
                val rotate = args[4] as Int
                val autoRotate = args[5] as Boolean
                val format = args[6] as Int
                val keepExif = args[7] as Boolean
                val sampleSize = args[8] as Int
                var rotDeg = 0
                // If the EXIF data cannot be read, rotDeg stays 0 and the image is treated as
                // upright.
                if (autoRotate) {
                    try {
                        rotDeg = ExifInterface(java.io.ByteArrayInputStream(bytes)).rotationDegrees
                    } catch (e: Exception) {}
                }
                // For 0 or 180 degrees the values swap here and swap back in the compress call, so
                // width 800 and height 600 reach the handler as 800 then 600. For 90 or 270 the
                // handler gets 600 then 800.
                if (rotDeg != 90 && rotDeg != 270) {
                    val tmp = width
                    width = height
                    height = tmp
                }
                // A format with no registered handler gets an unsupported_format reply rather than
                // an exception.
                val handler = HandlerRegistry.handlers[format] as ImageHandler?
                if (handler == null) {
                    Chain.replyError(task, "unsupported_format", "No handler for format=$format")
                } else {
                    // Add the EXIF rotation to the requested rotation
                    val mergedDeg = rotate + rotDeg
                    val out = java.io.ByteArrayOutputStream()
                    // Any failure in compress becomes an unknown error reply, and out is closed
                    // either way.
                    try {
                        handler.compress(context, bytes, out, height, width, quality, mergedDeg, keepExif, sampleSize)
                        task.reply(out.toByteArray())
                    } catch (e: Exception) {
                        if (DebugFlags.showLog) e.printStackTrace()
                        Chain.replyError(task, "unknown", e.message ?: "compress failed")
                    } finally {
                        out.close()
                    }
                }
            }
            // The safe call skips the reply when no result object was given.
            4 -> (first as MethodChannel.Result?)?.success(second)
            5 -> {
                val audio = first as AudioTranscoder
                val resultListener = second as FinishListener
                // The codecs are released before finish, so the listener hears of completion only
                // after teardown.
                audio.releaseCodecs()
                resultListener.finish()
            }
            6 -> {
                val audio = first as AudioTranscoder
                val event = second as ResultDispatcher
                // The listener is set first, so a stored error and a throw from runStep both reach
                // event. A stored error skips the step entirely.
                audio.listener = event
                val audioError = audio.errorMessage
                if (audioError != null) event.reportError(audioError)
                else try {
                    audio.lastOutputTime = SystemClock.elapsedRealtime()
                    audio.runStep()
                } catch (e: Throwable) {
                    val message = e.message ?: "Unknown start error"
                    "Audio transcoding failed: $message"
                    audio.listener?.reportError(message)
                }
            }
            7 -> {
                val fh = first as FinishListener
                val idleListener = second as android.os.MessageQueue.IdleHandler
                // Adds the idle handler to the calling thread's own queue, and only when the
                // listener's looper is not the main looper.
                if (fh.looper != android.os.Looper.getMainLooper()) {
                    android.os.Looper.myQueue().addIdleHandler(idleListener)
                }
            }
            8 -> {
                val runnable = first as Runnable
                val latch = second as CountDownLatch
                // The latch counts down only after the runnable returns, so a waiting thread
                // resumes once the work is done.
                runnable.run()
                latch.countDown()
            }
            9 -> {
                val muxer = first as MuxerController
                val resultListener = second as FinishListener
                // Same order as kind 5: the muxer is released before the listener is told.
                muxer.releaseMuxer()
                resultListener.finish()
            }
            10 -> {
                val muxer = first as MuxerController
                val frame = second as EncodedFrame
                // Frames that arrive after the muxer has stopped are dropped. Otherwise ordinal 0
                // queues to video, 1 queues to audio, and other track types are dropped.
                if (!muxer.stopped) {
                    when (frame.trackType.ordinal) {
                        0 -> muxer.videoSamples.addLast(frame)
                        1 -> muxer.audioSamples.addLast(frame)
                    }
                }
            }
            11 -> {
                val video = first as VideoTranscoder
                val resultListener = second as FinishListener
                // Same order as kind 5: the video resources are released before finish.
                video.release()
                resultListener.finish()
            }
            12 -> {
                val video = first as VideoTranscoder
                val event = second as ResultDispatcher
                // Same pattern as kind 6: the listener is set first, and a non-null label is
                // reported as the error instead of running a step.
                video.listener = event
                val videoError = video.label
                if (videoError != null) event.reportError(videoError)
                else try {
                    video.lastOutputTimeMs = SystemClock.elapsedRealtime()
                    video.transcodeStep()
                } catch (e: Throwable) {
                    val message = e.message ?: "Unknown start error"
                    "Video transcoding failed: $message"
                    video.listener.reportError(message)
                }
            }
            13 -> (first as PopupPanel).store.switchToAlbum(second as AlbumModel)
            14 -> {
                val panel = first as PopupPanel
                val albumsView = second as AlbumListView
                val box = panel.clipContainer
                val tail = panel.dimView
                // Runs only when both views exist, then applies the one area computed for the
                // album list to both the dim view and the clip container.
                if (box != null && tail != null) {
                    val rect = panel.positionTopArea(albumsView)
                    PopupPanel.applyBounds(tail, rect)
                    PopupPanel.applyBounds(box, rect)
                }
            }
            // Sends live_error with the message and no details.
            15 -> (second as ResultSender).error("live_error", first as String, null)
            else -> (first as ResultSender).success(second as List<*>)
        }
    }
}
