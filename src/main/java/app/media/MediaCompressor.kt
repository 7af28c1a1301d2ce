/*
 * Prepares one picked album item for use: videos are handed to MediaProcessor, while images are
 * written into the app cache either as a downscaled JPEG or as a plain copy of the source. process
 * chooses the path, and each image path, on success, stores the cached file in the model's
 * mediaPath and origin flag, reporting progress to the listener on the main thread. Compression
 * decodes a subsampled bitmap from the content URI and then scales it toward a short side of 1080
 * or 1440 pixels. Failures while compressing from the URI fall back to copying the original.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import io.trtc.tuikit.quanotra.api.AlbumMediaModel
import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener
import io.trtc.tuikit.quanotra.api.ElneTiaMediaType
import io.trtc.tuikit.quanotra.api.CompressQuality
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class MediaCompressor(private val context: Context) {

    /**
     * Checks run in order: video first, then an edited bitmap (which wins over the URI even when
     * quality is null), then null quality meaning copy the original, and only then URI
     * compression.
     */
    suspend fun process(
        model: AlbumMediaModel,
        compressQuality: CompressQuality?,
        maxDurationSeconds: Int,
        listener: ElneTiaMediaProcessListener?,
    ) {
        val isVideo = model.type == ElneTiaMediaType.VIDEO

        if (isVideo) {
            val processor = MediaProcessor(context)
            processor.processVideo(model, compressQuality, maxDurationSeconds, listener)
            return
        }

        val editedBitmap = model.editedBitmap
        if (editedBitmap != null) {
            processEditedBitmap(model, editedBitmap, compressQuality, listener)
            return
        }

        if (compressQuality == null) {
            processOriginal(model, listener)
            return
        }

        // Each quality level maps to a target length for the image's shorter side.
        val config = when (compressQuality) {
            CompressQuality.STANDARD -> CompressionConfig(1080)
            CompressQuality.HIGH -> CompressionConfig(1440)
        }
        processFromUri(model, config, listener)
    }

    private suspend fun processEditedBitmap(
        model: AlbumMediaModel,
        editedBitmap: Bitmap,
        compressQuality: CompressQuality?,
        listener: ElneTiaMediaProcessListener?,
    ) {
        val processStartTime = System.currentTimeMillis()

        // Progress callbacks always switch to the main thread; the 0.5f here is a fixed midpoint,
        // not a measured fraction.
        withContext(Dispatchers.Main) {
            listener?.onMediaProcessing(model, 0.5f, false)
        }

        val bitmap = if (compressQuality != null) {
            val config = when (compressQuality) {
                CompressQuality.STANDARD -> CompressionConfig(1080)
                CompressQuality.HIGH -> CompressionConfig(1440)
            }
            MediaUtils.scaleDown(editedBitmap, config.targetShortSide)
        } else {
            editedBitmap
        }

        val filePath = MediaUtils.saveBitmapToCache(bitmap, model.mediaName, context, ".jpg")

        // The edited bitmap belongs to the model, so only a separate scaled copy is recycled here.
        if (bitmap !== editedBitmap) {
            bitmap.recycle()
        }

        // On a failed save the third argument is true and the model keeps its previous path.
        if (filePath == null) {
            withContext(Dispatchers.Main) {
                listener?.onMediaProcessing(model, 1f, true)
            }
            return
        }

        model.mediaPath = filePath
        model.origin = false

        // Enforces a minimum processing time of PROCESS_DELAY_MS
        val elapsed = System.currentTimeMillis() - processStartTime
        // For example, a save that took 30 ms waits another 70 ms before the final callback.
        if (elapsed < PROCESS_DELAY_MS) {
            delay(PROCESS_DELAY_MS - elapsed)
        }

        withContext(Dispatchers.Main) {
            listener?.onMediaProcessing(model, 1f, false)
        }
    }

    private suspend fun processFromUri(
        model: AlbumMediaModel,
        config: CompressionConfig,
        listener: ElneTiaMediaProcessListener?,
    ) {
        withContext(Dispatchers.Main) {
            listener?.onMediaProcessing(model, 0.1f, false)
        }

        // Any Throwable from decoding or saving is absorbed by copying the untouched source
        // instead.
        try {
            val bitmap = decodeSampled(model.uri, config.targetShortSide)
            if (bitmap == null) {
                processOriginal(model, listener)
                return
            }

            withContext(Dispatchers.Main) {
                listener?.onMediaProcessing(model, 0.5f, false)
            }

            val filePath = MediaUtils.saveBitmapToCache(bitmap, model.mediaName, context, ".jpg")
            // The decoded bitmap is recycled as soon as it is saved, whether or not the save
            // succeeded.
            bitmap.recycle()

            if (filePath == null) {
                processOriginal(model, listener)
                return
            }

            model.mediaPath = filePath
            model.origin = false

            withContext(Dispatchers.Main) {
                listener?.onMediaProcessing(model, 1f, false)
            }
        } catch (e: Throwable) {
            processOriginal(model, listener)
        }
    }

    private suspend fun processOriginal(
        model: AlbumMediaModel,
        listener: ElneTiaMediaProcessListener?,
    ) {
        // origin becomes true to mark that the cached file is an unmodified copy of the source.
        val file: File? = MediaUtils.copyToCache(context, model.uri, model.mediaName)
        if (file == null) {
            withContext(Dispatchers.Main) {
                listener?.onMediaProcessing(model, 1f, true)
            }
            return
        }

        model.mediaPath = file.absolutePath
        model.origin = true

        withContext(Dispatchers.Main) {
            listener?.onMediaProcessing(model, 1f, false)
        }
    }

    private fun decodeSampled(uri: Uri, targetShortSide: Int): Bitmap? {
        // The bounds-only pass reads the dimensions without allocating pixel memory.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, options)
        }

        val outWidth = options.outWidth
        val outHeight = options.outHeight
        // Without positive dimensions it returns null, which makes processFromUri copy the
        // original.
        if (outWidth <= 0 || outHeight <= 0) return null

        // A target of zero or less skips sampling and decodes at full size.
        if (targetShortSide <= 0) {
            return MediaUtils.decodeOriented(context, uri, null)
        }

        val shortSide = min(outWidth, outHeight)

        // The sample size doubles while the subsampled short side still meets the target. For
        // example, a short side of 4000 with a target of 1080 gives 2, because 4000/2 = 2000 is at
        // least 1080 but 4000/4 = 1000 is not.
        var sampleSize = 1
        if (shortSide > targetShortSide) {
            while (shortSide / (sampleSize * 2) >= targetShortSide) {
                sampleSize *= 2
            }
        }

        val decodeOptions = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val sampled = MediaUtils.decodeOriented(context, uri, decodeOptions) ?: return null

        val scaled = MediaUtils.scaleDown(sampled, targetShortSide)
        return scaled
    }

    companion object {
        private const val PROCESS_DELAY_MS = 100L
    }
}
