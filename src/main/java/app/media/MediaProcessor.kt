package app.media

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import io.trtc.tuikit.quanotra.api.AlbumMediaModel
import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener
import io.trtc.tuikit.quanotra.api.CompressQuality
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.MediaTrackUtils
import java.io.File
import java.util.Date
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max

class MediaProcessor(private val context: Context) {

    companion object {
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Copy a single media item to the cache and report it as the origin file
     */
    suspend fun processMedia(
        album: AlbumMediaModel,
        listener: ElneTiaMediaProcessListener?
    ): Unit {
        val mediaName = album.mediaName

        // Copy media into the cache
        val copiedFile = MediaUtils.copyToCache(
            context = context,
            uri = album.uri,
            mediaName = mediaName
        )
        // On copy failure, mediaPath and origin are left unchanged.
        if (copiedFile == null) {
            // Copy failed
            album.mediaName

            withContext(Dispatchers.Main) { listener?.onMediaProcessing(album, 1f, true) }
            return
        }

        // Update album model with the copied file path and mark as origin
        album.also {
            it.mediaPath = copiedFile.absolutePath
            it.origin = true
        }

        // Notify completion with the origin file
        withContext(Dispatchers.Main) { listener?.onMediaProcessing(album, 1f, false) }
    }

    /**
     * Process a single video with optional compression
     */
    suspend fun processVideo(
        album: AlbumMediaModel,
        quality: CompressQuality?,
        maxSize: Int,
        listener: ElneTiaMediaProcessListener?
    ): Unit {
        album.mediaName
        // Duration is in ms. If it is unreadable it stays 0, and then the maxSize check below is
        // skipped.
        if (album.duration <= 0) {
            // Try to extract duration via retriever
            val uri = album.uri
            val retriever = MediaMetadataRetriever()
            val dur = try {
                retriever.setDataSource(context, uri)
                val durStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                durStr?.toIntOrNull() ?: 0
            } catch (e: Throwable) {
                e.message
                0
            } finally {
                try { retriever.release() } catch (_: Throwable) { }
            }
            album.duration = dur
        }
        // Generate thumbnail for video if possible
        run {
            val uri = album.uri
            val cacheName = album.mediaName
            // The thumbnail is taken at time 0. The bitmap is recycled once saved, and the path
            // stays null if either step fails.
            val bmp = MediaUtils.loadVideoThumbnail(context, uri, 0)
            val thumbPath = if (bmp != null) {
                val path = MediaUtils.saveBitmapToCache(bmp, cacheName, context, "_thumb.jpg")
                bmp.recycle()
                path
            } else null
            album.videoThumbnailPath = thumbPath

        }
        // The listener hears of the start before any copy or transcode, whichever branch follows.
        withContext(Dispatchers.Main) { listener?.onMediaProcessing(album, 0.01f, false) }

        // If quality is null, copy to cache directory and return origin
        if (quality == null) {
            album.mediaName

            processMedia(album, listener)
            return
        }

        // Calculate resolution and bitrate upfront for checks
        val duration = album.duration
        val preset = when (quality) {
            CompressQuality.STANDARD -> VideoCompressionConfig(720, 1_200_000)
            CompressQuality.HIGH -> VideoCompressionConfig(1080, 2_500_000)
        }

        var finalPreset = preset

        // Check maxSize constraint if provided
        if (maxSize > 0 && duration > 0) {
            // Long math keeps large maxSize from overflowing Int. With maxSize 10 and 60000 ms:
            // 83,886,080 bits / 60 s = 1,398,101, minus 64000 audio = 1,334,101, times 0.8 =
            // 1,067,281 bps, which picks 720.
            val maxSizeBits = maxSize * 1024L * 1024 * 8
            val durationSec = duration / 1000.0
            val audioBitrate = 64000
            // Compute bitrate target
            val targetBitrate = max(((maxSizeBits / durationSec) - audioBitrate) * 0.8, 0.0)

            // maxSize can only lower the preset bitrate, never raise it.
            if (targetBitrate < preset.videoBitrate) {
                // maxSize is stricter, use it and pick the resolution from the bitrate
                val targetHeight = when {
                    targetBitrate < 600_000 -> 360 // SD resolution for low bitrate
                    targetBitrate < 1_200_000 -> 720  // HD resolution for medium bitrate
                    else -> 1080 // Full HD for high bitrate
                }
                finalPreset = VideoCompressionConfig(targetHeight, targetBitrate.toInt())
            }
        }

        // Smart transcoding: check if format conversion is needed
        var extractor: MediaExtractor? = null
        // Any failure while probing counts as needing a transcode. A source with no video track is
        // copied as is. The extractor is kept outside the try so finally can release it.
        val needsTranscoding = try {
            val opened = MediaExtractor().apply { setDataSource(context, album.uri, null) }
            extractor = opened
            val trackIndex = MediaTrackUtils.findTrackIndex(opened, "video/")
            if (trackIndex < 0) {
                false
            } else {
                // A missing MIME type becomes "" and is treated as non-MP4, so it is always
                // transcoded.
                val mime = context.contentResolver.getType(album.uri) ?: ""
                // Check if format is already MP4
                var needsFormatChange = mime != "video/mp4"
                if (needsFormatChange) {
                    "Format conversion needed: mime=$mime"
                }

                needsFormatChange = if (!needsFormatChange) {
                    // Already MP4, check if compression is needed
                    needsTranscode(opened, trackIndex, album.uri, finalPreset, maxSize)

                } else {
                    // Need format conversion
                    true
                }

                needsFormatChange
            }
        } catch (e: Throwable) {
            e.message
            true // Assume transcoding needed on error
        } finally {
            try { extractor?.release() } catch (_: Throwable) { }
        }

        if (!needsTranscoding) {
            // Use original file, just copy to cache for uniform handling
            album.mediaName
            processMedia(album, listener)
            return
        }

        val transcoder = MediaTranscoder(context)

        // Transcoding needed: output to cache directory with timestamp naming
        val mediaName = album.mediaName
        val outDir = File(context.cacheDir, "album_picker_cache").apply { if (!exists()) mkdirs() }
        val timestamp = MediaUtils.dateFormat.format(Date())
        val baseName = mediaName.substringBeforeLast(".", mediaName).ifEmpty { "media" }
        // Example: "clip.mov" gives "<timestamp>_clip_<uuid>.mp4". A name with no dot is kept
        // whole, and an empty name becomes "media".
        val outFile = File(outDir, "${timestamp}_${baseName}_${UUID.randomUUID()}.mp4")

        // Suspends until the transcoder's listener resumes it. If the transcoder was already
        // started, this resumes at once with a failed result.
        val result = suspendCoroutine<TranscodeResult> { cont ->
            val inputUri = album.uri
            val onFinished = { r: TranscodeResult -> cont.resume(r) }
            if (!transcoder.started.compareAndSet(false, true)) {
                cont.resume(TranscodeResult("transcode already started", outFile, false))
            } else {
                transcoder.inputUri = inputUri
                transcoder.outputFile = outFile
                transcoder.listener = onFinished
                // Transcoding runs on its own handler thread
                val thread = HandlerThread("VideoTranscoderThread")
                thread.start()
                transcoder.customHandler = Handler(thread.looper)
                transcoder.continuation = MediaTranscoder.Progress(listener, album)
                val handler = transcoder.customHandler
                try {
                    handler.post { transcoder.startTranscode(finalPreset) }
                } catch (_: Throwable) {
                }
            }
        }

        val finalResult = result
        if (finalResult.success) {
            // Transcoding succeeded, use compressed file
            album.also {
                it.mediaPath = finalResult.outputFile.absolutePath
                // origin false marks the compressed output, not the source.
                it.origin = false
            }

            album.mediaPath
            album.mediaName

            // Notify completion with compressed file
            withContext(Dispatchers.Main) { listener?.onMediaProcessing(album, 1f, false) }
        } else {
            // Transcoding failed, fall back to copying original
            album.mediaName

            // Delete failed transcoded file
            val cacheDir = File(context.cacheDir, "album_picker_cache").apply { if (!exists()) mkdirs() }
            val cachePath = cacheDir.absolutePath
            val outputPath = outFile.absolutePath
            // Only deletes files under the cache directory.
            if (outputPath.startsWith(cachePath)) {
                outFile.delete()
            }

            // Copy original file to cache as fallback
            processMedia(album, listener)
        }

        album.mediaName

    }

    /**
     * Check if video needs transcoding based on multiple criteria
     */
    fun needsTranscode(
        extractor: MediaExtractor,
        trackIndex: Int,
        inputUri: Uri,
        compressionConfig: VideoCompressionConfig,
        maxSize: Int
    ): Boolean {
        // KEY_DURATION is in microseconds.
        val format = extractor.getTrackFormat(trackIndex)
        val duration = if (format.containsKey(MediaFormat.KEY_DURATION)) {
            format.getLong(MediaFormat.KEY_DURATION) / 1000 // Convert to ms
        } else 0L

        // Check file size
        val fileSize = try {
            // An unknown size gives 0, which skips both checks.
            context.contentResolver.openFileDescriptor(inputUri, "r")?.use { pfd ->
                pfd.statSize
            } ?: 0L
        } catch (_: Throwable) {
            0L
        }

        // Calculate current bitrate
        val currentBitrate = if (duration > 0 && fileSize > 0) {
            ((fileSize * 8 * 1000) / duration).toInt()
        } else 0

        // The file bitrate includes audio, hence the +64000. Example: 52,428,800 bytes over 60000
        // ms gives 6,990,506 bps; HIGH target 2,564,000 × 1.2 = 3,076,800, so a transcode is
        // needed.
        val targetBitrate = compressionConfig.videoBitrate + 64_000

        // Condition 1: Current bitrate significantly exceeds target (>20% over)
        if (currentBitrate > 0 && targetBitrate * 1.2 < currentBitrate) return true

        // Condition 2: File size exceeds maxSize limit
        if (maxSize > 0) {
            val maxBytes = maxSize * 1024L * 1024L
            if (fileSize > maxBytes) return true
        }

        return false
    }
}
